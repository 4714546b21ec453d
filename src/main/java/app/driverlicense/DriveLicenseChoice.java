/*
 * A dialog option with an int id and a display label, which Choice reads through getId and
 * getName.
 */
package app.driverlicense;

import app.dialog2.Choice;

import java.util.Objects;

public final class DriveLicenseChoice extends Choice
{
	public int id;
	public String label;

	@Override
	public Integer getId()
	{
		return this.id;
	}

	@Override
	public String getName()
	{
		return this.label;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Equality compares the id only; the label plays no part.
		if (obj instanceof DriveLicenseChoice)
			return Objects.equals(((DriveLicenseChoice)obj).id, this.id);
		else
			return false;
	}
}
