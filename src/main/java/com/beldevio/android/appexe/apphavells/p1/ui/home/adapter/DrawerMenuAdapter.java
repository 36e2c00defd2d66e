/*
 * Shows drawer menu entries in a RecyclerView. Each row gets an inflated item binding wrapped in a
 * holder. Binding a position writes the entry's name into the text view and has Glide load the
 * entry's mobile image into the icon. This adapter sets no click handling on its rows.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutDrawerItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import app.util.NetworkUtils;

import java.util.List;

public final class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.DrawerItemViewHolder> {

    private final Context context;

    /**
     * The adapter holds this list by reference and does not copy it. The row count follows the
     * list's current size, so changes made by the owner show up only after the usual RecyclerView
     * notify calls.
     */
    private final List<DataModel.DrawerMenuItemModel> menuList;

    public final class DrawerItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that onBindViewHolder can reach the row's views without looking them up again.
         */
        private final LayoutDrawerItemBinding binding;

        public DrawerItemViewHolder(LayoutDrawerItemBinding layoutDrawerItemBinding) {
            super(layoutDrawerItemBinding.getRoot());
            NetworkUtils.checkNotNullParameter("binding", layoutDrawerItemBinding);
            this.binding = layoutDrawerItemBinding;
        }

        public final LayoutDrawerItemBinding getBinding() {
            return this.binding;
        }
    }

    public DrawerMenuAdapter(Context context, List<DataModel.DrawerMenuItemModel> menuList) {
        NetworkUtils.checkNotNullParameter("context", context);
        NetworkUtils.checkNotNullParameter("menuList", menuList);
        this.context = context;
        this.menuList = menuList;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.menuList.size();
    }

    @Override
    public void onBindViewHolder(DrawerItemViewHolder drawerItemViewHolder, int i) {
        NetworkUtils.checkNotNullParameter("holder", drawerItemViewHolder);
        // Both the text and the image are set on every bind, so a recycled row does not keep the
        // previous entry's name or icon.
        drawerItemViewHolder.getBinding().menuText.setText(this.menuList.get(i).getName());
        Glide.with(this.context).load(this.menuList.get(i).getMobileImage()).into(drawerItemViewHolder.getBinding().menuImage);
    }

    @Override
    public DrawerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NetworkUtils.checkNotNullParameter("parent", viewGroup);
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the item layout's params are resolved against it.
        LayoutDrawerItemBinding inflate = LayoutDrawerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        NetworkUtils.checkNotNullValue("inflate(\n            Lay\u2026.context), parent, false)", inflate);
        return new DrawerItemViewHolder(inflate);
    }
}
