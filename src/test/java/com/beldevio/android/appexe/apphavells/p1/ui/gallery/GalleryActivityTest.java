/*
 * Drives the gallery screen end to end under Robolectric: after signing in, it moves the ViewPager
 * through four tabs and finds each tab's RecyclerView through its fragment. It then forces a
 * measure and layout so that rows exist as children, and compares the titles those rows show. The
 * helpers list, layOut, titles and zoom keep no state. list and zoom search the activity's
 * fragment manager each time they run, so they are called again after a page change or a recreate.
 * Every wait goes through AppHost.settle with a timeout, and the test asserts the boolean it
 * returns.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.ZoomImageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Each gallery tab lists its items of the user's type, the list pages on as it scrolls, and an image opens zoomed. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Test
    public void tabsListTheirItemsPageOnAndZoomAnImage() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543210");
        // The cast fails the test unless AppHost.fromHome, given the galleryViewAll id, returns a
        // GalleryActivity.
        GalleryActivity screen = (GalleryActivity) AppHost.fromHome(R.id.galleryViewAll);
        ViewPager pager = screen.findViewById(R.id.viewpager);

        RecyclerView videos = list(screen, VideosFragment.class);
        // Rows become children only after a layout. At a height of 4000 pixels every row of this
        // tab fits, so a child count of 2 means exactly two videos arrived.
        assertTrue(AppHost.settle(() -> layOut(videos, 4000) == 2, 5000));
        assertEquals(List.of("Installing a ceiling fan", "Scheme walkthrough"), titles(videos));
        // Tapping the first card must start an ACTION_VIEW intent whose data is the app.base.url
        // system property followed by the video's path.
        videos.getChildAt(0).findViewById(R.id.cardView).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(System.getProperty("app.base.url") + "doc/fan-install.mp4", play.getData().toString());

        // Moving to page 1 lets the audio fragment create its view, and list waits for that view
        // before it returns the RecyclerView.
        pager.setCurrentItem(1);
        RecyclerView audio = list(screen, AudioFragment.class);
        assertTrue(AppHost.settle(() -> layOut(audio, 4000) == 1, 5000));
        assertEquals(List.of("Scheme jingle"), titles(audio));

        // Images come four a page, newest first; scrolling to the end asks for the next page
        pager.setCurrentItem(2);
        RecyclerView images = list(screen, ImagesFragment.class);
        // The first page is checked by adapter item count rather than by children, because no
        // layout has run on this list yet.
        assertTrue(AppHost.settle(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 4, 5000));
        // A short 400-pixel layout gives the list a real size before it scrolls; the 4000-pixel
        // layout that follows shows every row.
        layOut(images, 400);
        images.scrollToPosition(3);
        // Six items after the scroll means the second request added two, and the order asserted
        // next runs across both pages.
        assertTrue(AppHost.settle(() -> images.getAdapter().getItemCount() == 6 && layOut(images, 4000) == 6, 5000));
        assertEquals(List.of("Store of the month", "Dealer meet", "New showroom", "Training day", "Festive display", "Award night"), titles(images));

        // Child 1 is the second laid-out row, which shows Dealer meet in the order asserted above.
        images.getChildAt(1).findViewById(R.id.galleryImage).performClick();
        // zoom stays null until a ZoomImageDialog has been added to the activity's fragment
        // manager.
        assertTrue(AppHost.settle(() -> zoom(screen) != null, 5000));
        // The zoomed image is fetched from the stand-in; once it is in, the close button shows
        assertTrue(AppHost.settle(() -> zoom(screen).requireView().findViewById(R.id.imageClose).getVisibility() == View.VISIBLE, 10000));
        // A non-null drawable shows that the fetched image was set, not only that the close button
        // appeared.
        assertTrue(((android.widget.ImageView) zoom(screen).requireView().findViewById(R.id.img_zoom)).getDrawable() != null);

        pager.setCurrentItem(3);
        RecyclerView documents = list(screen, DocumentsFragment.class);
        assertTrue(AppHost.settle(() -> layOut(documents, 4000) == 2, 5000));
        assertEquals(List.of("Scheme rules", "Wiring guide"), titles(documents));
    }

    /** The gallery turned while an image is zoomed shows the zoom again, and its close button closes it. */
    @Test
    public void zoomedImageSurvivesRecreation() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543210");
        // The activity is built through an ActivityController instead of from home, so that
        // recreate can run the destroy and create cycle that turning the device causes.
        ActivityController<GalleryActivity> screen = Robolectric.buildActivity(GalleryActivity.class).setup().visible();
        ((ViewPager) screen.get().findViewById(R.id.viewpager)).setCurrentItem(2);
        RecyclerView images = list(screen.get(), ImagesFragment.class);
        // The first child is tapped next, so the test waits for adapter data and then for at least
        // one laid-out row.
        assertTrue(AppHost.settle(() -> images.getAdapter() != null && images.getAdapter().getItemCount() > 0 && layOut(images, 400) > 0, 5000));
        images.getChildAt(0).findViewById(R.id.galleryImage).performClick();
        assertTrue(AppHost.settle(() -> zoom(screen.get()) != null, 5000));
        // recreate replaces the activity instance, so screen.get() and zoom are asked again below
        // instead of reusing earlier references.
        screen.recreate();
        assertTrue(AppHost.settle(() -> zoom(screen.get()) != null && zoom(screen.get()).getView() != null
                && zoom(screen.get()).requireView().findViewById(R.id.imageClose).getVisibility() == View.VISIBLE, 10000));
        zoom(screen.get()).requireView().findViewById(R.id.imageClose).performClick();
        // Closing must remove the dialog from the fragment manager; otherwise zoom would keep
        // finding it.
        assertTrue(AppHost.settle(() -> zoom(screen.get()) == null, 5000));
    }

    /**
     * Returns the first added ZoomImageDialog among the activity's fragments, or null when none is
     * added. Callers use the null to tell a closed zoom from a shown one.
     */
    static ZoomImageDialog zoom(GalleryActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof ZoomImageDialog && f.isAdded()) return (ZoomImageDialog) f;
        return null;
    }

    /**
     * Polls until a fragment of the given tab class has a view, then takes the recyclerView inside
     * it, and fails the test after 5000 ms. The one-element array carries the result out of the
     * lambda, which cannot assign to a local.
     */
    static RecyclerView list(GalleryActivity screen, Class<? extends Fragment> tab) {
        RecyclerView[] found = new RecyclerView[1];
        assertTrue(AppHost.settle(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (tab.isInstance(f) && f.getView() != null) found[0] = f.getView().findViewById(R.id.recyclerView);
            return found[0] != null;
        }, 5000));
        return found[0];
    }

    /**
     * Reads titleText from the current children only, so the result holds just the rows of the
     * last layout, in on-screen order.
     */
    static List<String> titles(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.titleText)).getText().toString());
        return out;
    }

    /**
     * Measures and lays out at a fixed 1080-pixel width and the given height, both EXACTLY, so the
     * RecyclerView binds as many rows as fit, and returns that count.
     */
    static int layOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list.getChildCount();
    }
}
