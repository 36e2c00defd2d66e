package feedback;

import android.view.View;
import android.widget.AdapterView;

import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.SelectSchemeActivity;

/**
 * Routes an item click to the screen handler selected by kind; kind 3 is the scheme picked on the
 * scheme selection screen, the only kind in use.
 */
public final class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectSchemeActivity activity;
    public final int kind;

    public FeedbackItemClickListener(SelectSchemeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SelectSchemeActivity.onSchemeItemSelected(activity, parent, view, position, id);
    }
}
