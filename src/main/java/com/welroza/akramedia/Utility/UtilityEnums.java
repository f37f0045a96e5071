package com.welroza.akramedia.Utility;

/**
 * Keys of the offline-mode flags that Utilities.readOfflineMod and writeOfflineMod keep under
 * toString() in the "MASTER" preferences. No caller names a key yet.
 */
public enum UtilityEnums {
}
