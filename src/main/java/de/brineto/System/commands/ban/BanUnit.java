/*
 * Gives each time unit a German label and its length in seconds; BanManager.getRemainingTime
 * splits a remaining time into days, hours, minutes and seconds using these lengths.
 */
package de.brineto.System.commands.ban;

import java.util.ArrayList;
import java.util.List;

public enum BanUnit {

	SEC("Sekunde(n)", 1),
	MIN("Minute(n)", 60),
	HOUR("Stunde(n)", 60 * 60),
	DAY("Tag(e)", 24 * 60 * 60),
	WEEK("Woche(n)", 7 * 24 * 60 * 60);

	private final String name;
	private final int toSecond;

	BanUnit(String name, int toSecond) {
		this.name = name;
		this.toSecond = toSecond;
	}

	public String getName() {
		return name;
	}

	public int getToSecond() {
		return toSecond;
	}

	public static List<String> getUnitsAsString() {
		List<String> units = new ArrayList<String>();
		for (BanUnit unit : values()) {
			units.add(unit.name().toLowerCase());
		}
		return units;
	}

	public static BanUnit getUnit(String unit) {
		// Upper-casing lets "sec" or "WEEK" match a constant; an unknown word such as "year" makes
		// valueOf throw IllegalArgumentException.
		return valueOf(unit.toUpperCase());
	}
}
