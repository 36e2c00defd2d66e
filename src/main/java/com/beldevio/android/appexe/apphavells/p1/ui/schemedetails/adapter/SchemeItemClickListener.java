/*
 * Click handler that holds a row position and an action code from SchemeListAdapter and, on tap,
 * passes the adapter, position and view to one of the adapter's two static open methods.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.adapter;

import android.view.View;

public final class SchemeItemClickListener implements View.OnClickListener {
    public final SchemeListAdapter adapter;
    /**
     * Row index captured when the row was bound; it is looked up in the adapter's list only at
     * click time.
     */
    public final int position;
    public final int action;

    public SchemeItemClickListener(SchemeListAdapter schemeListAdapter, int i, int i2) {
        this.action = i2;
        this.adapter = schemeListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens the attachment, any other value opens the scheme details
        switch (this.action) {
            case 0:
                SchemeListAdapter.openAttachment(this.adapter, this.position, view);
                return;
            default:
                SchemeListAdapter.openSchemeDetails(this.adapter, this.position, view);
                return;
        }
    }
}
