/*
 * Lets one click listener class serve three controls on the scheme selection screen. The kind
 * fixed at construction picks the static SelectSchemeActivity handler, and each handler gets the
 * activity and the clicked view.
 */
package schemeselect;

import android.view.View;

import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.SelectSchemeActivity;

/**
 * Routes a click on the scheme selection screen to the activity handler selected by kind.
 */
public final class SelectSchemeClickListener implements View.OnClickListener {
    public final SelectSchemeActivity activity;
    public final int kind;

    public SelectSchemeClickListener(SelectSchemeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is the scheme auto-complete text and kind 1 the drop-down. Any other kind, 2 or
        // otherwise, submits.
        switch (kind) {
            case 0:
                SelectSchemeActivity.onSchemeAutoTextClick(activity, view);
                break;
            case 1:
                SelectSchemeActivity.onSchemeDropDownClick(activity, view);
                break;
            default:
                SelectSchemeActivity.onSubmitClick(activity, view);
                break;
        }
    }
}
