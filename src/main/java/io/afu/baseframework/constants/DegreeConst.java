package io.afu.baseframework.constants;

/**
 * 学历
 */
public class DegreeConst {
	/**
	 * Codes are zero-padded strings, so compare as strings: "01" matches but "1" does not.
	 */
	public static final String DOCTOR = "01";//博士

	public static final String MASTER = "02";//硕士

	public static final String UNDERGRADUATE = "03";//本科

	public static final String SPECIALTY = "04";//专科

	public static final String HIGH_SCHOOL = "05";//高中

	public static final String MIDDLE_SCHOOL = "06";//初中

	public static final String PRIMARY_SCHOOL = "07";//小学

	public static final String OTHER = "99";//其他
}
