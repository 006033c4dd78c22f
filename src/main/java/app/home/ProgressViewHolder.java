/*
 * Holder for the results list's loading footer, exposing a progress bar and a retry button that
 * ResultsAdapter shows or hides according to its load state.
 */
package app.home;

import bindings.HistoryBinding;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public final Button retryButton;
    public final ProgressBar progressBar;

    public ProgressViewHolder(HistoryBinding viewBinding) {
        super((ConstraintLayout) viewBinding.root);
        this.progressBar = (ProgressBar) viewBinding.progressBar;
        this.retryButton = (Button) viewBinding.retryButton;
    }
}
