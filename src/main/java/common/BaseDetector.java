/*
 * Abstract base for reference-counted detectors; each subclass supplies detection over an image
 * input.
 */
package common;

import com.google.mlkit.common.MlKitException;

import java.util.List;

import base.RefCountedResource;

import image.ImageInput;

public abstract class BaseDetector extends RefCountedResource {

    public BaseDetector() {
        super(3);
    }

    public abstract List detect(ImageInput image) throws MlKitException;

}
