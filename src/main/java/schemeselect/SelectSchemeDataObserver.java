/*
 * Lets one observer class handle every LiveData result of the scheme selection screen. The kind
 * fixed at construction picks the static SelectSchemeActivity handler. The value is cast to that
 * handler's type, so an observer registered with the wrong kind fails with a ClassCastException on
 * the first emission.
 */
package schemeselect;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData;
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.SelectSchemeActivity;

import java.util.List;

/**
 * Routes a LiveData result of the scheme selection screen to the activity handler selected by kind.
 */
public final class SelectSchemeDataObserver implements Observer<Object> {
    public final SelectSchemeActivity activity;
    public final int kind;

    public SelectSchemeDataObserver(SelectSchemeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 takes the scheme list reply, 1 a list, and 2 the dashboard reply. Any other kind
        // saves a scheme selection.
        switch (kind) {
            case 0:
                SelectSchemeActivity.onSchemeListLoaded(activity, (DataModel.SchemeResponseModel) value);
                break;
            case 1:
                // The list is passed raw, so its element type is never checked here.
                SelectSchemeActivity.updateSchemeList(activity, (List) value);
                break;
            case 2:
                SelectSchemeActivity.onDashboardDataLoaded(activity, (DataModel.DashboardResponseModel) value);
                break;
            default:
                SelectSchemeActivity.saveSchemeSelection(activity, (SelectSchemeData) value);
                break;
        }
    }
}
