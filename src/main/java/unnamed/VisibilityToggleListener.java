/*
 * Click handler that switches a TogglePanel between its summary and details views, with kind
 * choosing which one is shown. Both kinds hide loadingView. Kind 0 shows summaryView and
 * summaryText and hides all six details views, and any other kind does the opposite.
 */
package unnamed;

import android.view.View;

public final class VisibilityToggleListener implements View.OnClickListener {
    public final int kind;
    public final TogglePanel panel;

    public VisibilityToggleListener(final TogglePanel panel, final int kind) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                // 8 is View.GONE, which also frees the view's layout space, and 0 is View.VISIBLE.
                this.panel.loadingView.setVisibility(8);
                this.panel.summaryView.setVisibility(0);
                this.panel.summaryText.setVisibility(0);
                this.panel.detailsTitle.setVisibility(8);
                this.panel.detailsIcon.setVisibility(8);
                this.panel.detailsView.setVisibility(8);
                this.panel.detailsText.setVisibility(8);
                this.panel.detailsButton.setVisibility(8);
                this.panel.detailsExtra.setVisibility(8);
                return;
            }
            default: {
                // Each branch sets every view, so the result is the same whatever state the panel
                // was in before.
                this.panel.loadingView.setVisibility(8);
                this.panel.summaryView.setVisibility(8);
                this.panel.summaryText.setVisibility(8);
                this.panel.detailsTitle.setVisibility(0);
                this.panel.detailsIcon.setVisibility(0);
                this.panel.detailsView.setVisibility(0);
                this.panel.detailsText.setVisibility(0);
                this.panel.detailsButton.setVisibility(0);
                this.panel.detailsExtra.setVisibility(0);
                return;
            }
        }
    }
}
