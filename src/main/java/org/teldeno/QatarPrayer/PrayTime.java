package org.teldeno.QatarPrayer;

/**
 * Prayer times data, held app-wide in Global.prayers_data.
 */
public class PrayTime {
}
