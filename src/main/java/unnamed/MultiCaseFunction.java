/*
 * Bundles several unrelated single-argument callbacks into one Function1. The constructor stores a
 * tag and a payload, and each invoke call casts the payload and the argument to the types that tag
 * expects. The tag is fixed at construction, so a payload of the wrong type only shows up as a
 * ClassCastException on the first invoke. Branches that only cause side effects return
 * Unit.INSTANCE, except the insert branch, which returns null.
 */
package unnamed;

import android.widget.Button;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cyvabex.app.Main.ui.paypalrt.SelectMSIPayPalRT;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;

import java.util.List;

/** One function type for several captured behaviours; {@code tag} selects which one {@link #invoke} runs. */
public final class MultiCaseFunction implements Function1 {
    /**
     * Object the selected branch works on; the type it must have depends on tag.
     */
    public final Object payload;
    /**
     * Selects the branch of invoke: 0 to 6 have their own cases, and any other value runs the
     * default bottom-sheet update.
     */
    public final int tag;

    public MultiCaseFunction(int tag, Object obj) {
        this.tag = tag;
        payload = obj;
    }

    /**
     * Fixes the tag to the insert branch (1); only the banner is kept as payload.
     */
    public MultiCaseFunction(HomeBannerDao dao, HomeBanner banner) {
        tag = 1;
        payload = banner;
    }

    /**
     * Fixes the tag to the completion branch (4) and keeps the entry as payload.
     */
    public MultiCaseFunction(Entry2 entry, EntryOwner owner) {
        tag = 4;
        payload = entry;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int tag  = this.tag;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (tag) {
            case 0:
                // Compares by identity, not equals, so only the very same object as the payload
                // becomes the placeholder. Anything else, null included, goes through
                // String.valueOf, so null becomes "null".
                if (obj == ((CollectionSource) payload)) {
                    return "(this Collection)";
                } else {
                    return String.valueOf(obj);
                }
            case 1:
                HomeBanner entity2 = (HomeBanner) payload;
                StatementProvider db = (StatementProvider) obj;
                // A null statement provider throws NullPointerException here, before any SQL is
                // prepared.
                db.getClass();
                // A null banner writes nothing and still returns null.
                if (entity2 != null) {
                    // nullif(?, 0) stores a bound key of 0 as NULL, so a banner with id 0 is not
                    // written with key 0.
                    String sb = "INSERT OR REPLACE INTO `homebanner_table` (`homebanner_id`,`id`,`storeKeyName`,`componentType`,`status`,`order`,`heading`,`orientation`,`heightSize`,`description`,`alignContent`,`searchQuery`,`fileUrl`,`fileType`,`items`,`color`,`textcolor`,`timestamp`,`timebegin`,`isEnabled`,`pink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    SqliteStatement statementPrepare = db.prepare(sb);
                    try {
                        StatementBinder.bind(statementPrepare, entity2);
                        statementPrepare.step();
                    } catch (Throwable th) {
                        // On failure the statement is closed with the throwable passed along, and
                        // the throwable is rethrown. On success it is closed with null, so it is
                        // closed once on either path.
                        try {
                            throw th;
                        } finally {
                            StatementCloser.closeSuppressed(statementPrepare, th);
                        }
                    }
                    StatementCloser.closeSuppressed(statementPrepare, null);
                    return null;
                } else {
                    return null;
                }
            case 2:
                DataHolder this_hold = (DataHolder) payload;
                // The argument is ignored; the holder's current result is returned.
                Void it = (Void) obj;
                return this_hold.result;
            case 3:
                ItemRepository this_flow = (ItemRepository) payload;
                // Fails with NullPointerException when the repository's token is null, before
                // anything is emitted.
                this_flow.token.getClass();
                this_flow.emit(obj);
                return unit;
            case 4:
                Entry2 entry = (Entry2) payload;
                // The cause is cast but not used; the entry is completed with null whatever the
                // cause is.
                Throwable rootCause = (Throwable) obj;
                entry.complete(null);
                return unit;
            case 5:
                DatabaseHolder this_init = (DatabaseHolder) payload;
                SupportSQLiteDatabase db2 = (SupportSQLiteDatabase) obj;
                db2.getClass();
                this_init.database = db2;
                return unit;
            case 6:
                OpenHelperFactory this_wrap = (OpenHelperFactory) payload;
                OpenHelperConfiguration it2 = (OpenHelperConfiguration) obj;
                it2.getClass();
                // Creation is delegated to the factory with the non-null configuration, and its
                // helper is returned.
                return this_wrap.createOpenHelper(it2);
            default:
                SelectMSIPayPalRT this_updateNewBottomSheetUI = (SelectMSIPayPalRT) payload;
                MsiSelection msiSelected = (MsiSelection) obj;
                // With no selection the button is greyed out, unclickable and has no listener, so
                // taps do nothing.
                if (msiSelected == null) {
                    ((Button) this_updateNewBottomSheetUI.getBinding().loadingBar).setClickable(false);
                    ((Button) this_updateNewBottomSheetUI.getBinding().loadingBar).setOnClickListener(null);
                    ((Button) this_updateNewBottomSheetUI.getBinding().loadingBar).setTextColor(this_updateNewBottomSheetUI.requireActivity().getColor(com.cyvabex.gs.R.color.black_overlay));
                    ((Button) this_updateNewBottomSheetUI.getBinding().loadingBar).setBackgroundColor(this_updateNewBottomSheetUI.requireActivity().getColor(com.cyvabex.gs.R.color.gray_loader));
                } else {
                    ((Button) this_updateNewBottomSheetUI.getBinding().loadingBar).setClickable(true);
                    ((Button) this_updateNewBottomSheetUI.getBinding().loadingBar).setTextColor(this_updateNewBottomSheetUI.requireActivity().getColor(com.cyvabex.gs.R.color.white));
                    ((Button) this_updateNewBottomSheetUI.getBinding().loadingBar).setBackgroundColor(this_updateNewBottomSheetUI.requireActivity().getColor(com.cyvabex.gs.R.color.button_border_color));

                    // Even with a selection, the button stays unclickable unless the adapter
                    // reports a selected position. For example, selectedPosition -1 leaves
                    // noneSelected true, so clickable ends up false.
                    boolean noneSelected = true;
                    FBeToolbarExpand msiAdapter = this_updateNewBottomSheetUI.msiAdapter;
                    if (msiAdapter == null) {
                        // An unset adapter is reported as an uninitialized msiAdapter.
                        NullSafeEquality.throwUninitialized("msiAdapter");
                        throw null;
                    }
                    if (((Integer) msiAdapter.selectedPosition).intValue() != -1) {
                        noneSelected = false;
                    }
                    // Set before the clickable state, as setting a listener makes the button clickable.
                    ((Button) this_updateNewBottomSheetUI.getBinding().loadingBar).setOnClickListener(new ClickRouter(16, this_updateNewBottomSheetUI, msiSelected));
                    if (noneSelected) {
                        ((Button) this_updateNewBottomSheetUI.getBinding().loadingBar).setClickable(false);
                    } else {
                        ((Button) this_updateNewBottomSheetUI.getBinding().loadingBar).setClickable(true);
                    }
                }
                List msiOptions = this_updateNewBottomSheetUI.msiOptions;
                msiOptions.getClass();
                // The list is redrawn only with two or more options; with zero or one, no refresh
                // is requested.
                if (msiOptions.size() > 1) {
                    FBeToolbarExpand adapter = this_updateNewBottomSheetUI.msiAdapter;
                    if (adapter == null) {
                        NullSafeEquality.throwUninitialized("msiAdapter");
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                }
                return unit;
        }
    }
}
