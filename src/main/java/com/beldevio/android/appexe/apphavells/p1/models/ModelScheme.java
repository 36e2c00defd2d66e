/*
 * Describes one slab with its gift, image and id, plus two separate flags, active and eligible.
 * All values are set at construction and can be changed through setters.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

public class ModelScheme {

    String Slab;
    String Gift;
    String Image;
    String slabId;
    /**
     * The two flags are independent; nothing stops a slab from being eligible but inactive, or the
     * other way round.
     */
    boolean isActive , isEligible;

    /**
     * Argument order is (slab, gift, image, slabId, isActive, isEligible). Both flags are
     * booleans, so passing them in the wrong order compiles without error.
     */
    public ModelScheme(String slab, String gift, String image , String slabId , boolean isActive , boolean isEligible) {
        Slab = slab;
        Gift = gift;
        Image = image;
        this.slabId = slabId;
        this.isActive = isActive;
        this.isEligible = isEligible;
    }

    public boolean isEligible() {
        return isEligible;
    }

    public void setEligible(boolean eligible) {
        isEligible = eligible;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getSlabId() {
        return slabId;
    }

    public void setSlabId(String slabId) {
        this.slabId = slabId;
    }

    public String getSlab() {
        return Slab;
    }

    public void setSlab(String slab) {
        Slab = slab;
    }

    public String getGift() {
        return Gift;
    }

    public void setGift(String gift) {
        Gift = gift;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
