/*
 * A profile state carrying a picked birthday as three ints, with equality and hashing based on the
 * values.
 */
package app.datepicker;

public final class BirthdayPicked extends ProfileState.DefaultProfileState {
	public final int year;
	public final int month;
	public final int day;

	public BirthdayPicked(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof BirthdayPicked picked)) return false;

		if (year != picked.year) return false;
		if (month != picked.month) return false;
		return day == picked.day;
	}

	@Override
	public int hashCode() {
		// Year 2000, month 1, day 2 hash to (2000*31 + 1)*31 + 2 = 1922033.
		int result = this.year;
		result = 31 * result + this.month;
		result = 31 * result + this.day;
		return result;
	}

	@Override
	public String toString() {
		return "BirthdayPicked(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ')';
	}
}
