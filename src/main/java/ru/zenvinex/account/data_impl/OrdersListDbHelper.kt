/*
 * Stores account data as key/value rows in one SQLite table, one row per part (profile, bonus,
 * products, social), each value a JSON string. restoreAccount reads every row, keeps the value of
 * the last row returned for each known key, and rebuilds an account only when profile and bonus
 * are present and parse. Otherwise it returns null. The table is created when the database is
 * first made and again on every writable open, while the upgrade to version 5 drops only older
 * order tables.
 */
package ru.zenvinex.account.data_impl

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import account.json.GsonHolder
import app.profile2.Profile
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import ru.zenvinex.api.remote.models.bonus.Bonus
import ru.zenvinex.account.data_impl.AccountData2 as AccountData
import ru.zenvinex.api.account.model.products.Product as AccountProduct
import ru.zenvinex.core.main.model.SocialNetworkProfile as SocialAccount

/**
 * The database version is 5, so a file at a lower version runs onUpgrade before onOpen.
 */
internal class OrdersListDbHelper(context: Context?) :
    SQLiteOpenHelper(context, DB_NAME, null, 5) {
    companion object {
        private const val DB_NAME = "db_orders"
        private const val COLUMN_ACCOUNT_KEY = "accountKey"
        private const val COLUMN_ACCOUNT_VALUE = "accountValue"
        private const val KEY_PROFILE = "profile"
        private const val KEY_BONUS = "bonus"
        private const val KEY_PRODUCTS = "products"
        private const val KEY_SOCIAL = "social"

        private const val TABLE_ACCOUNT = "tbl_Account"
    }

    /**
     * IF NOT EXISTS lets this run on every open without touching rows that already exist.
     */
    private fun createTable(db: SQLiteDatabase) {
        val sQuery =
                "CREATE TABLE IF NOT EXISTS " + TABLE_ACCOUNT + " (" +
                "id integer primary key autoincrement, "+
                COLUMN_ACCOUNT_KEY + " text, "+
                        COLUMN_ACCOUNT_VALUE +" text )"
        db.execSQL(sQuery)
    }

    override fun onCreate(db: SQLiteDatabase) {
        createTable(db)
    }

    /**
     * The table is ensured on each writable open, so it exists even if an older file lacked it. A
     * read-only database is skipped because schema statements cannot run on it.
     */
    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        if (!db.isReadOnly) {
            createTable(db)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Upgrading to version 5, for example from 4, drops only the three old order tables and
        // keeps tbl_Account with its stored rows.
        if (oldVersion < newVersion && newVersion == 5) {
            db.execSQL("drop table if exists " + "tbl_Orders" + ";")
            db.execSQL("drop table if exists " + "tbl_Account_booking_get" + ";")
            db.execSQL("drop table if exists " + "tbl_ORDER_BOOKING_GET_OR_STEPONE" + ";")
        } else if (oldVersion < newVersion) {
            db.execSQL("drop table if exists $TABLE_ACCOUNT;")
            val sQuery = "create table tbl_Account (id integer primary key autoincrement, " +
                    COLUMN_ACCOUNT_KEY + " text, "+
                    COLUMN_ACCOUNT_VALUE +" text )"
            db.execSQL(sQuery)
        }
    }

    //region Account
    fun restoreAccount(): AccountData? {
        // Stays null unless every parsing step below succeeds, so each early exit returns null.
        var data: AccountData? = null
        // If opening the database or running the query throws SQLiteException, for example because
        // the table is missing, this returns null and there is no cursor to close.
        val cursor: Cursor = try {
            // The distinct flag collapses rows whose key and value are both identical, and no
            // ordering is requested.
            readableDatabase.query(true, TABLE_ACCOUNT, arrayOf(COLUMN_ACCOUNT_KEY, COLUMN_ACCOUNT_VALUE), null, null, null, null, null, null)
        } catch (e: SQLiteException) {
            return data
        }
        if (cursor.moveToFirst()) {
            val idxAccountKey = cursor.getColumnIndex(COLUMN_ACCOUNT_KEY)
            val idxAccountValue = cursor.getColumnIndex(COLUMN_ACCOUNT_VALUE)
            var profileJson: String? = null
            var bonusJson: String? = null
            var productsJson: String? = null
            var socialJson: String? = null
            do {
                val accountKey = cursor.getString(idxAccountKey)
                val accountValue = cursor.getString(idxAccountValue)
                // Rows with a null key or an unrecognised key are ignored, and for a repeated key
                // the later row overwrites the earlier value.
                if (accountKey != null) {
                    when (accountKey) {
                        KEY_PROFILE -> profileJson = accountValue
                        KEY_BONUS -> bonusJson = accountValue
                        KEY_PRODUCTS -> productsJson = accountValue
                        KEY_SOCIAL -> socialJson = accountValue
                    }
                }
            } while (cursor.moveToNext())
            // Profile and bonus are required. Products and social may be absent, in which case
            // Gson gets a null string and returns null for that list.
            if (profileJson != null && bonusJson != null) {
                try {
                    // TypeTokens keep the list element types, which a plain class literal would
                    // lose to generic erasure.
                    val productsType = object : TypeToken<List<AccountProduct>>() {}.type
                    val socialType = object : TypeToken<List<SocialAccount>>() {}.type
                    data = AccountData(
                            GsonHolder.gson.fromJson(profileJson, Profile::class.java),
                            GsonHolder.gson.fromJson(bonusJson, Bonus::class.java),
                            GsonHolder.gson.fromJson(productsJson, productsType),
                            GsonHolder.gson.fromJson(socialJson, socialType))
                } catch (e: IncompatibleClassChangeError) {
                    // stored data can't be read: no account is restored
                } catch (e: JsonSyntaxException) {
                    // stored data can't be read: no account is restored
                }
            }
        }
        // The cursor is closed here after all rows are read, whether or not an account was built.
        cursor.close()
        return data
    }

    //endregion
}
