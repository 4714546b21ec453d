/*
 * Base for announce step fragments; setActivityNextEnabled forwards to the host only when it
 * implements NextButtonHost, and otherwise does nothing.
 */
package app.announce3;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseFragment;

public abstract class AnnounceFragment extends BaseFragment
{

	public AnnounceFragment()
	{
	}

	public abstract boolean isValid();

	public abstract void setInputEnabled(boolean flag);

	public final void setActivityNextEnabled(boolean flag)
	{
		FragmentActivity activity = getActivity();
		if(activity instanceof NextButtonHost)
			((NextButtonHost)activity).setNextButtonEnabled(flag);
	}
}
