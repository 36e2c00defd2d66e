/*
 * Builds every screen's ViewModel from one shared Application, so the lifecycle library can
 * construct ViewModels whose constructors take arguments. The factory is handed to a
 * ViewModelProvider, which calls create with the class it needs. create walks a fixed chain of
 * type checks and returns a new instance on the first match. Most ViewModels get only the
 * Application. The order and voucher ViewModels also get a database helper wrapped around the
 * AppDatabase instance. A class that matches no branch ends in an exception.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase;
import com.beldevio.android.appexe.apphavells.p1.data.database.helper.ProductDBHelperImpl;
import com.beldevio.android.appexe.apphavells.p1.data.database.helper.VoucherDBHelperImpl;
import com.beldevio.android.appexe.apphavells.p1.ui.bankdetails.viewmodel.BankViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.customerservice.viewmodel.ServiceViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.feedback.viewmodel.FeedbackViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.viewmodel.GalleryViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.help.viewmodel.HelpViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.home.viewmodel.HomeViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.language.viewmodel.LanguageViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.livenews.viewmodel.NewsViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.login.viewmodel.LoginViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.viewmodel.NotificationViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.placeorder.viewmodel.OrderViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.pricelist.viewmodel.PriceListViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.profile.viewmodel.ProfileViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.viewmodel.RedeemViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.viewmodel.VoucherViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel.AccumulateViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.viewmodel.SchemeViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.viewmodel.SelectSchemeViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.viewmodel.SignUpViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.splash.viewmodel.SplashViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.transactionhistory.viewmodel.TransactionHistoryViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.walkthrough.viewmodel.WalkThroughViewModel;

/**
 * ViewModelFactory: A central utility for instantiating ViewModels with required dependencies.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * The single dependency shared by all created ViewModels; it is passed unchanged to every
     * constructor and to AppDatabase lookups.
     */
    private final Application context;

    /**
     * The Application is stored as given, with no null check; a null here only surfaces when a
     * ViewModel or the database uses it.
     */
    public ViewModelFactory(Application context) {
        this.context = context;
    }

    /**
     * The casts to T hold because each branch only runs when modelClass is the created class or
     * one of its supertypes.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when modelClass equals the branch class or is a supertype of
        // it, so the first matching branch wins. For example, create(HomeViewModel.class) fails
        // the six checks above it and returns new HomeViewModel(context). Asking for a shared
        // supertype such as ViewModel would stop at this first branch and yield a LoginViewModel.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(context);
        } else if (modelClass.isAssignableFrom(SplashViewModel.class)) {
            return (T) new SplashViewModel(context);
        } else if (modelClass.isAssignableFrom(SelectSchemeViewModel.class)) {
            return (T) new SelectSchemeViewModel(context);
        } else if (modelClass.isAssignableFrom(BankViewModel.class)) {
            return (T) new BankViewModel(context);
        } else if (modelClass.isAssignableFrom(SchemeViewModel.class)) {
            return (T) new SchemeViewModel(context);
        } else if (modelClass.isAssignableFrom(OrderViewModel.class)) {
            // Each create call for OrderViewModel looks up the database through the companion
            // getInstance and builds a fresh ProductDBHelperImpl around it as the second
            // constructor argument.
            AppDatabase appDatabase = AppDatabase.Companion.getInstance(context);
            return (T) new OrderViewModel(context, new ProductDBHelperImpl(appDatabase));
        } else if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(context);
        } else if (modelClass.isAssignableFrom(AccumulateViewModel.class)) {
            return (T) new AccumulateViewModel(context);
        } else if (modelClass.isAssignableFrom(FeedbackViewModel.class)) {
            return (T) new FeedbackViewModel(context);
        } else if (modelClass.isAssignableFrom(ProfileViewModel.class)) {
            return (T) new ProfileViewModel(context);
        } else if (modelClass.isAssignableFrom(RedeemViewModel.class)) {
            return (T) new RedeemViewModel(context);
        } else if (modelClass.isAssignableFrom(VoucherViewModel.class)) {
            // VoucherViewModel follows the same pattern as OrderViewModel, but its helper is a
            // VoucherDBHelperImpl over the same database lookup.
            AppDatabase appDatabase = AppDatabase.Companion.getInstance(context);
            return (T) new VoucherViewModel(context, new VoucherDBHelperImpl(appDatabase));
        } else if (modelClass.isAssignableFrom(GalleryViewModel.class)) {
            return (T) new GalleryViewModel(context);
        } else if (modelClass.isAssignableFrom(TransactionHistoryViewModel.class)) {
            return (T) new TransactionHistoryViewModel(context);
        } else if (modelClass.isAssignableFrom(SignUpViewModel.class)) {
            return (T) new SignUpViewModel(context);
        } else if (modelClass.isAssignableFrom(WalkThroughViewModel.class)) {
            return (T) new WalkThroughViewModel(context);
        } else if (modelClass.isAssignableFrom(PriceListViewModel.class)) {
            return (T) new PriceListViewModel(context);
        } else if (modelClass.isAssignableFrom(HelpViewModel.class)) {
            return (T) new HelpViewModel(context);
        } else if (modelClass.isAssignableFrom(NotificationViewModel.class)) {
            return (T) new NotificationViewModel(context);
        } else if (modelClass.isAssignableFrom(ServiceViewModel.class)) {
            return (T) new ServiceViewModel(context);
        } else if (modelClass.isAssignableFrom(NewsViewModel.class)) {
            return (T) new NewsViewModel(context);
        } else if (modelClass.isAssignableFrom(LanguageViewModel.class)) {
            return (T) new LanguageViewModel(context);
        }
        // Reached only when no branch matched. A new ViewModel type therefore needs its own branch
        // above, placed so that no earlier supertype check catches it first.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
