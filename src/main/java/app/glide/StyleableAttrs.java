/*
 * Groups of attribute resource ids held as int arrays, followed by a set of fields that name, for
 * each custom view, the group it reads. Views look up each attribute by its position within these
 * arrays.
 */
package app.glide;

/**
 * The class is abstract and has only static fields, so it acts as a holder and is never
 * instantiated.
 */
public abstract class StyleableAttrs
{
	/**
	 * Each array keeps its ids in ascending order, which Android's obtainStyledAttributes expects
	 * of the attrs it is given. Insert any new id in order and shift the indexes that views read
	 * to match.
	 */
	public static final int[] attrGroupA = {
		16842754,
		16843087
	};

	public static final int[] attrGroupB = {
		2130968633
	};

	public static final int[] attrGroupC = {
		2130968576,
		2130968577,
		2130968578,
		2130968579,
		2130968580,
		2130968581,
		2130968582,
		2130968583,
		2130968584,
		2130968585
	};

	public static final int[] attrGroupD = {
		2130968586,
		2130968587
	};

	public static final int[] attrGroupE = {
		2130968588,
		2130968589,
		2130968590,
		2130968591,
		2130968592
	};

	public static final int[] attrGroupF = {
		2130968600,
		2130968601,
		2130968602,
		2130968603,
		2130968604,
		2130968605,
		2130968608,
		2130968609,
		2130968610,
		2130968611
	};

	public static final int[] attrGroupG = {
		2130968593,
		2130968594,
		2130968595,
		2130968596
	};

	public static final int[] attrGroupH = {
		2130968597,
		2130968598,
		2130968599
	};

	public static final int[] attrGroupI = {
		2130968606,
		2130968607
	};

	public static final int[] attrGroupJ = {
		2130968614,
		2130968615,
		2130968616
	};

	public static final int[] attrGroupK = {
		2130968617
	};

	public static final int[] attrGroupL = {
		2130968612,
		2130968613
	};

	public static final int[] attrGroupM = {
		2130968619
	};

	public static final int[] attrGroupN = {
		2130968620,
		2130968621
	};

	public static final int[] attrGroupO = {
		2130968622,
		2130968623,
		2130968624
	};

	public static final int[] attrGroupP = {
		2130968625,
		2130968626,
		2130968627
	};

	public static final int[] attrGroupQ = {
		2130968628,
		2130968629
	};

	public static final int[] attrGroupR = {
		2130968630,
		2130968631,
		2130968632
	};

	/** The arrays the custom views read, by view; index meanings are in each view's constructor. */
	public static final int[] announceButton = attrGroupC;
	/**
	 * Each alias refers to the same array object as its group, and final fixes only the reference,
	 * so writing an element through either name changes both.
	 */
	public static final int[] announceField = attrGroupD;
	public static final int[] announcePreference = attrGroupE;
	public static final int[] button = attrGroupF;
	public static final int[] buttonContact = attrGroupG;
	public static final int[] buttonGroup = attrGroupH;
	/**
	 * buttonSupport uses group A, so its two positions follow attrGroupA's order.
	 */
	public static final int[] buttonSupport = attrGroupA;
	public static final int[] carColorCircle = attrGroupJ;
	public static final int[] progressContainer = attrGroupP;
	public static final int[] securityBadge = attrGroupI;
	public static final int[] spinnerField = attrGroupQ;
	public static final int[] textViewClear = attrGroupR;
}
