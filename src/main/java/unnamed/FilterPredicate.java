package unnamed;

import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import com.cyvabex.app.Main.NavigationActivity;

import java.util.function.Predicate;

/**
 * One Predicate class serving three filters selected by type. Type 1 keeps banner items whose
 * image type counter is "timer_end". Type 0 keeps CountHolder objects with a null or zero count.
 * Any other value keeps strings that start with "_q=".
 */
public final class FilterPredicate implements Predicate {
    public final int type;

    @Override
    public final boolean test(Object object) {
        switch (this.type) {
            default: {
                String query = (String) object;
                int n = NavigationActivity.ZERO;
                return query.startsWith("_q=");
            }
            case 1: {
                HomePageBannerItem shelfItem = (HomePageBannerItem) object;
                return "timer_end".equals(shelfItem.getImageTypeCounter());
            }
            case 0:
        }
        CountHolder countHolder = (CountHolder) object;
        // The null test comes first, so the comparison with 0 never unboxes a null count.
        return countHolder.getCount() == null || countHolder.getCount() == 0;
    }

    public FilterPredicate(int type) {
        this.type = type;
    }
}
