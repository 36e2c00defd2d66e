package com.beldevio.android.appexe.apphavells.p1.data.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.beldevio.android.appexe.apphavells.p1.data.database.dao.AccumulateDao;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.DashboardDao;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.DateDao;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.ProductDao;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.SchemeDao;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.UserDao;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.VoucherDao;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Room database backed by SQLCipher; Room loads the concrete subclass, AppDatabase_Impl beside it, by
 * name, and each abstract method hands out the DAO for one table group.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract AccumulateDao accumulateDaoMethod();
    public abstract DashboardDao dashboardDaoMethod();
    public abstract DateDao dateDaoMethod();
    public abstract ProductDao productDaoMethod();
    public abstract SchemeDao schemeDaoMethod();
    public abstract UserDao userDaoMethod();
    public abstract VoucherDao voucherDaoMethod();

    private static AppDatabase instance;

    /**
     * The file name on disk; changing it makes the app open a new, empty database instead of the
     * existing one.
     */
    private static final String DATABASE_NAME = "Sampark_App_db";

    public static final Companion Companion = new Companion();

    // For the Kotlin callers, which call getInstance on the class itself.
    public static AppDatabase getInstance(@NotNull Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {

        private Companion() {}

        // Return Instance of Database ....
        public final synchronized AppDatabase getInstance(@NotNull Context context) {
            // Built once and then shared; later calls return the same instance whatever context
            // they pass.
            if (instance == null){
                try {
                    // The SupportFactory makes Room open the file through SQLCipher with this
                    // passphrase, so an existing file only opens with the same passphrase.
                    SupportFactory factory = new SupportFactory(SQLiteDatabase.getBytes("DB_PASSPHRASE_PLACEHOLDER".toCharArray()));
                    // Uses the application context so the shared instance does not keep an
                    // Activity alive.
                    RoomDatabase.Builder<AppDatabase> builder =  Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class,
                            DATABASE_NAME);
                    // Has to be set before build(); without it Room opens the file with the plain
                    // SQLite helper.
                    builder.openHelperFactory(factory);
                    instance = builder.build();
                }catch (Exception e){
                    throw new IllegalStateException("Could not build " + DATABASE_NAME, e);
                }
            }
            // If building threw, the exception has been passed on to the caller.
            return instance;
        }
    }
}
