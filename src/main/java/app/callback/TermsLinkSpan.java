/*
 * Clickable span for links in text, with kind choosing the target's type. Kinds 0 and 1 open the
 * terms page in WebViewActivity from a RegisterFragment or a TermsOfUseActivity, and every other
 * kind forwards the click to the SearchResultActivity behind a NoResultsViewHolder.
 */
package app.callback;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.search.NoResultsViewHolder;

import com.torretra.android.R;
import com.torretra.android.controller.home.filters.terms.TermsOfUseActivity;
import com.torretra.android.controller.home.pager.search.SearchResultActivity;
import com.torretra.android.controller.home.support.WebViewActivity;

public final class TermsLinkSpan extends ClickableSpan {
	public final int kind;
	public final Object target;

	public TermsLinkSpan(final Object target, final int kind) {
		super();
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(final View view) {
		switch (kind) {
			case 0: {
				// The URL is the api_url string resource plus "/help/terms", and the title is
				// support_terms. requireContext throws if the fragment is not attached.
				final Fragment fragment = (RegisterFragment) target;
				WebViewActivity.start(fragment.requireContext(), fragment.getString(R.string.support_terms),
						fragment.requireContext().getResources().getString(R.string.api_url) + "/help/terms");
				return;
			}
			case 1: {
				final TermsOfUseActivity activity = (TermsOfUseActivity) target;
				WebViewActivity.start(activity, activity.getString(R.string.support_terms),
						activity.getResources().getString(R.string.api_url) + "/help/terms");
				return;
			}
			default:
				((SearchResultActivity) ((NoResultsViewHolder) target).host.activity).onEmptyResultsLinkClicked();
				return;
		}
	}

	/**
	 * Every kind keeps the default link drawing and only turns off the underline.
	 */
	@Override
	public void updateDrawState(final TextPaint paint) {
		switch (kind) {
			case 0:
				super.updateDrawState(paint);
				paint.setUnderlineText(false);
				return;
			case 1:
				super.updateDrawState(paint);
				paint.setUnderlineText(false);
				return;
			default:
				super.updateDrawState(paint);
				paint.setUnderlineText(false);
				return;
		}
	}

}
