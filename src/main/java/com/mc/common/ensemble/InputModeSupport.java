/*
 * Turns a keyboard string with bracketed tokens into a sequence of KeyData entries on a PressKeys,
 * using the device type's key patterns and key maps. A caller fills KeyPressSettings, builds an
 * InputModeSupport for a Device, and calls populatePressKeys. The constructor reads touch support,
 * the fast-repeat key and the key platform once. populatePressKeys hands off to
 * populatePressKeysRecurse, which walks the string token by token. It expands pattern keys by
 * recursing into their pattern text, and otherwise emits direct key, touch or swipe entries.
 * Lookups by orientation fall back to orientation 0 entries.
 */
package com.mc.common.ensemble;

import com.mc.common.Config;
import com.mc.common.device_bridge.DeviceImageUtils;
import com.mc.common.device_bridge.Orientation;
import com.mc.common.device_bridge.Platform;
import com.mc.common.device_bridge.PlatformComponentType;
import com.mc.common.util.line.SwipeCommandParser;
import com.mc.netobjects.KeyData;
import com.mc.netobjects.PressKeys;
import com.mc.netobjects.ScrollingImageRequest;
import com.mc.obmodel.Device;
import com.mc.obmodel.DeviceType;
import com.mc.obmodel.KeyDevicePattern;
import com.mc.obmodel.KeyDeviceTypeMap;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class InputModeSupport
{
	/**
	 * Mutable bundle of per-request input defaults: open orientation, Alpha mode, hold and delay
	 * of 500, menu delay of 0, an empty last key and touch-down mode off.
	 */
	public static class KeyPressSettings
	{
		private Orientation m_orientation = Orientation.OPEN;
		private String m_inputMode = "Alpha";
		private int m_holdTime = 500;
		private int m_delayTime = 500;
		private int m_menuDelayTime = 0;
		private String m_lastKey = "";
		private boolean m_sendOnlyTouchDowns = false;

		public Orientation getOrientation() {
			return m_orientation;
		}

		public void setOrientation(Orientation orientation) {
			this.m_orientation = orientation;
		}

		public String getInputMode() {
			return m_inputMode;
		}

		public void setInputMode(String inputMode) {
			this.m_inputMode = inputMode;
		}

		public int getHoldTime() {
			return m_holdTime;
		}

		public void setHoldTime(int holdTime) {
			this.m_holdTime = holdTime;
		}

		public int getDelayTime() {
			return m_delayTime;
		}

		public void setDelayTime(int delayTime) {
			this.m_delayTime = delayTime;
		}

		public int getMenuDelayTime() {
			return m_menuDelayTime;
		}

		public void setMenuDelayTime(int menuDelayTime) {
			this.m_menuDelayTime = menuDelayTime;
		}
		
		public String getLastKey() {
			return m_lastKey;
		}

		public void setLastKey(String lastKey) {
			this.m_lastKey = lastKey;
		}

		/**
		 * One-way switch with no way to clear it; once set, touches and direct keys become
		 * down-only and the final entry of the sequence is rewritten into a full press.
		 */
		public void sendOnlyTouchDowns()
		{
			m_sendOnlyTouchDowns = true;
		}
		
		public boolean getSendOnlyTouchDowns()
		{
			return m_sendOnlyTouchDowns;
		}
		
		/**
		 * Copies only the mode and timing values from the request; orientation, last key and the
		 * touch-down flag keep their defaults.
		 */
		public static KeyPressSettings fromImageRequset(ScrollingImageRequest request)
		{
			KeyPressSettings result = new KeyPressSettings();
			result.setInputMode(request.getKeyMode());
			result.setHoldTime(request.getKeyHoldTime());
			result.setDelayTime(request.getKeyDelayTime());
			result.setMenuDelayTime(request.getKeyDelayTime());
			return result;
		}
	}



	private final Device m_device;
	/**
	 * Virtual key ID from the device type; the direct-mapping branch sends it before a repeated
	 * digit key when the original mode is not Alpha.
	 */
	private final String m_fastChar1;
	private final String m_fastChar2;
	/**
	 * True only when the device type has a key map with virtual ID "Touch"; it gates populateSwipe
	 * and the Up/Down swipe fallback.
	 */
	private final boolean m_supportsTouch;
	private final boolean m_hasRepeats;
	private final Platform m_keyPlatform;

	/**
	 * Rejects a null device; the flags and key IDs below are read from the device type once here
	 * and reused for every later call.
	 */
	public InputModeSupport(Device device)
	{
		if (device == null) {
			throw new IllegalArgumentException("No device specified");
		}
		m_device = device;
		DeviceType deviceType = m_device.getDeviceType();
		m_supportsTouch = supportsTouch(deviceType);
		m_fastChar1 = deviceType.getFast1KeyVirtualID();
		m_fastChar2 = deviceType.getFast2KeyVirtualID();
		m_hasRepeats = (m_fastChar1 != null && m_fastChar1.length() > 0);
		m_keyPlatform = Platform.getDevicePlatform(device, PlatformComponentType.KEY);
	}

	/**
	 * Appends a pair of recorded-swipe touch entries: a down-only entry at first and an up-only
	 * entry at last, both with the same hold time, step count and display. It appends nothing when
	 * the device has no Touch map. The hold time is cast to int, so a long beyond int range wraps.
	 */
	public void populateSwipe(PressKeys pressKeys, Point first, Point last, long holdTime, int step, boolean swipeByNumSteps, int display)
	{
		if (m_supportsTouch) {
			KeyData keyData = pressKeys.growKeyData();
			keyData.setIsTouchScreen(true);
			keyData.setVKeyCode("Touch");
			keyData.setIsUpOnly(false);
			keyData.setIsRecordedSwipe(true);
			keyData.setIsDownOnly(true);
			keyData.setTouchX(first.x);
			keyData.setTouchY(first.y);
			keyData.setHoldTime((int) holdTime);
			keyData.setSwipeByNumSteps(swipeByNumSteps);
			keyData.setSwipeNumSteps(step);
			keyData.setTouchDisplay(display);
			keyData = pressKeys.growKeyData();
			keyData.setIsTouchScreen(true);
			keyData.setVKeyCode("Touch");
			keyData.setIsUpOnly(true);
			keyData.setIsRecordedSwipe(true);
			keyData.setIsDownOnly(false);
			keyData.setTouchX(last.x);
			keyData.setTouchY(last.y);
			keyData.setHoldTime((int) holdTime);
			keyData.setSwipeByNumSteps(swipeByNumSteps);
			keyData.setSwipeNumSteps(step);
			keyData.setTouchDisplay(display);
		}
	}

	/**
	 * Starts the recursion with the settings' mode as both original and current mode, with pattern
	 * search on. The returned last key can be fed back through setLastKey so a following call can
	 * detect a repeated key.
	 */
	public String populatePressKeys(PressKeys pressKeys, String keyboardString, KeyPressSettings settings)
	{
		return populatePressKeysRecurse(pressKeys,
												keyboardString,
												settings.getInputMode(),
												settings.getInputMode(),
												settings.getOrientation(),
												settings.getHoldTime(),
												settings.getDelayTime(),
												settings.getMenuDelayTime(),
												settings.getLastKey(),
												true,
												settings.m_sendOnlyTouchDowns);
	}

	/**
	 * Collects mode IDs from every pattern regardless of orientation; the HashSet drops duplicates
	 * and gives no order.
	 */
	public Collection<String> getAvailableInputModes()
	{
		Collection<String> result = new HashSet<String>();
		KeyDevicePattern[] keyDevicePatterns = m_device.getDeviceType().getKeyDevicePatterns();
		for (KeyDevicePattern keyPattern : keyDevicePatterns) {
			result.add(keyPattern.getKeyModeID());
		}
		return result;
	}

	/**
	 * originalMode stays fixed through the recursion while currMode picks which patterns match.
	 * searchPattern is false in recursive calls, so pattern text is never expanded again. Hold and
	 * delay are local copies: a timing block changes them only for the rest of this call. Returns
	 * the last directly mapped key, or the incoming lastKey if none was sent.
	 */
	private String populatePressKeysRecurse(PressKeys pressKeys,
												String currString,
												String originalMode,
												String currMode,
												Orientation orientation,
												int holdTime,
												int delayTime,
												int menuDelayTime,
												String lastKey,
												boolean searchPattern, boolean sendOnlyTouchDowns)
	{
		String subString = null;
		String returnLastKey = lastKey;

		// The whole string "[]" is a special case: one up-only entry releases lastKey with the
		// current timing, and nothing else is parsed.
		if (currString.equals("[]")) {
			KeyData keyData = pressKeys.growKeyData();
			keyData.setDelayTime(delayTime);
			keyData.setHoldTime(holdTime);
			keyData.setVKeyCode(lastKey);
			keyData.setIsUpOnly(true);
		} else {
			// Token rules: "[[" and "{{" give a literal bracket, and "[Name]" or "[Name(x,y)]"
			// names a key with optional touch coordinates. "{...(h,d)...}" sets hold and delay, a
			// space maps to "Space", and any other character is its own key. startSpot keeps the
			// token start for the swipe parser.
			for (int iChar = 0; iChar < currString.length(); iChar++) {
				int startSpot = iChar;
				char currChar = currString.charAt(iChar);
				int touchXValue = 0;
				int touchYValue = 0;

				if (currChar == '[') {
					if (currString.length() > iChar + 1 && currString.charAt(iChar + 1) == '[') {
						subString = "[";
						iChar++;
					} else {
						// Example: "[Touch(120,45)]" gives endSpot 14 and subString
						// "Touch(120,45)". Then start is 5, comma 9 and end 12, so x is 120, y is
						// 45 and subString is trimmed to "Touch". iChar moves to the ']' so the
						// loop resumes after it.
						int endSpot = currString.indexOf(']', iChar + 1);
						if (endSpot > 0) {
							subString = currString.substring(iChar + 1, endSpot);
							iChar = endSpot;
							if (subString.indexOf('(') >= 0) {
                                int start = subString.indexOf('(');
                                int comma = subString.indexOf(',');
                                int end = subString.indexOf(')');
                                if ((end > start) && end > comma && comma > start) {
                                    String xStr = subString.substring(start + 1, comma);
                                    String yStr = subString.substring(comma + 1, end);
                                    // A parse failure is swallowed; a coordinate that did not
                                    // parse stays 0, and the key name is still trimmed.
                                    try {
                                        touchXValue = Integer.parseInt(xStr);
                                        touchYValue = Integer.parseInt(yStr);
                                    } catch (Exception ex) {
                                    }
                                    subString = subString.substring(0, start);
                                }
                            }
						} else {
							// An unmatched '[' is sent as the literal key "[".
							subString = "[";
						}
					}
				} else if (currChar == '{') {
					if (currString.length() > iChar + 1 && currString.charAt(iChar + 1) == '{') {
						subString = "{";
						iChar++;
					} else {
						// Example: "{(200,50)}" gives start 0, comma 4 and end 7, setting hold 200
						// and delay 50 for all following tokens in this call.
						int endSpot = currString.indexOf('}', iChar + 1);
						if (endSpot > 0) {
							subString = currString.substring(iChar + 1);
							iChar = endSpot;
							if (subString.indexOf('(') >= 0) {
								int start = subString.indexOf('(');
								int comma = subString.indexOf(',');
								int end = subString.indexOf(')');

								if ((end > start) && end > comma && comma > start) {
									String holdTimeStr = subString.substring(start + 1, comma);
									String delayTimeStr = subString.substring(comma + 1, end);

									// A timing block only changes the hold/delay times; it sends no key
									try {
										holdTime = Integer.parseInt(holdTimeStr);
										delayTime = Integer.parseInt(delayTimeStr);
										continue;
									} catch (Exception ex) {
										// Even when a number fails to parse, the block is skipped
										// without a key; hold may already be changed if only the
										// delay failed.
										continue;
									}
								}
							}
						} else {
							// An unmatched '{' is sent as the literal key "{".
							subString = "{";
						}
					}
				} else if (currChar == ' ') {
					subString = "Space";
				} else {
					subString = Character.toString(currChar);
				}

				boolean foundExpanded = false;
				// A single touch entry at the parsed coordinates; a negative hold time or
				// touch-down mode makes it down-only, so its release has to come from a later
				// entry.
				if (subString.equals("Touch")) {
					KeyData keyData = pressKeys.growKeyData();

					keyData.setIsTouchScreen(true);
					keyData.setTouchX(touchXValue);
					keyData.setTouchY(touchYValue);
					keyData.setDelayTime(delayTime);
					keyData.setHoldTime(holdTime);
					keyData.setVKeyCode(subString);
					if (holdTime < 0 || sendOnlyTouchDowns) {
						keyData.setIsDownOnly(true);
					}
				} else if (subString.equals("RTouch")) {
					KeyData keyData = pressKeys.growKeyData();

					keyData.setIsTouchScreen(true);
					keyData.setTouchX(touchXValue);
					keyData.setTouchY(touchYValue);
					keyData.setIsDownOnly(true);
					keyData.setDelayTime(1);
					keyData.setHoldTime(1);
					if (m_keyPlatform != Platform.HARDWARE) {
						keyData.setVKeyCode("RTouch");
					} else {
						// Send both the touch down and touch click
						keyData.setVKeyCode("Touch");

						keyData = pressKeys.growKeyData();
						keyData.setIsTouchScreen(false);
						keyData.setDelayTime(delayTime);
						keyData.setHoldTime(holdTime);
						keyData.setVKeyCode("TouchClick");
					}

					keyData = pressKeys.growKeyData();
					keyData.setIsTouchScreen(true);
					keyData.setTouchX(touchXValue);
					keyData.setTouchY(touchYValue);
					keyData.setDelayTime(0);
					keyData.setHoldTime(0);
					if (m_keyPlatform != Platform.HARDWARE) {
						keyData.setVKeyCode("RTouch");
						keyData.setIsUpOnly(true);
					} else {
						keyData.setVKeyCode("Touch");
					}
				} else if (subString.equals("Swipe")) {
					// Re-parses the token text from '[' up to the closing ']', which the end index
					// excludes. An invalid command emits nothing; a valid one swipes by step count
					// with hold plus delay as its hold time and display 100.
					SwipeCommandParser parser = new SwipeCommandParser(currString.substring(startSpot, iChar));
					if (parser.valid) {
						populateSwipe(pressKeys, parser.point1, parser.point2, (holdTime+delayTime), parser.step, /*swipeByNumSteps=*/true, 100);
					}
				} else {
					// The first pattern whose virtual ID and mode match is expanded by recursion,
					// and the last emitted entry is tagged with the token. A match whose pattern
					// is null still ends the search, leaving the token to direct mapping.
					if (searchPattern) {
						Collection<KeyDevicePattern> patterns = getKeyPatterns(orientation);
						
						for (KeyDevicePattern pattern : patterns) {
							if (subString.equals(pattern.getKeyVirtualID())) {
								if (currMode.equals(pattern.getKeyModeID())) {
									if (pattern.getPattern() != null) {
										lastKey = populatePressKeysRecurse(pressKeys, pattern.getPattern(), originalMode, currMode, orientation, holdTime, delayTime, menuDelayTime, lastKey, false, sendOnlyTouchDowns);
										setOriginalKey(pressKeys.getKeyData()[pressKeys.getKeyData().length - 1], subString);
										returnLastKey = lastKey;
										foundExpanded = true;
									}
									break;
								}
							}
						}
                        if (!foundExpanded) {
                            // In Web mode, a token with no Web pattern falls back to the Alpha
                            // pattern, while originalMode still passes through unchanged.
                            if (currMode.equals("Web")) {
                                String tmpMode = "Alpha";

                                Collection<KeyDevicePattern> tmp_patterns = getKeyPatterns(orientation);
                                for (KeyDevicePattern pattern : tmp_patterns) {
                                    if (subString.equals(pattern.getKeyVirtualID())) {
                                        if (tmpMode.equals(pattern.getKeyModeID())) {
                                            if (pattern.getPattern() != null) {
                                                lastKey = populatePressKeysRecurse(pressKeys, pattern.getPattern(), originalMode, tmpMode, orientation, holdTime, delayTime, menuDelayTime, lastKey, false, sendOnlyTouchDowns);
												setOriginalKey(pressKeys.getKeyData()[pressKeys.getKeyData().length - 1], subString);
												returnLastKey = lastKey;
												foundExpanded = true;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
					}

					boolean directMappingFound = false;
					if (!foundExpanded) {
						// The map list is resolved per key for this orientation, with orientation
						// 0 filling gaps; only the first map with the token's virtual ID is used.
						for (KeyDeviceTypeMap keyDeviceType : retrieveKeyDeviceTypeMaps(m_device.getDeviceType(), orientation)) {
							if (subString.equals(keyDeviceType.getKeyVirtualID())) {
								// Repeat case: the token equals lastKey, is a digit, '#' or '*',
								// and the current mode is not Numeric. Example: lastKey "2", token
								// "2", original mode not Alpha and a fast key defined. If
								// pressKeys is empty, a pause re-sends "2" with the device repeat
								// delay; otherwise the fast key is queued. Then "2" itself
								// follows. In Alpha mode, after "0", for '#' or '*', or with no
								// fast key, an up-only pause for the previous key comes first.
								if (subString.equals(lastKey) && !currMode.equals("Numeric") && checkDigit(subString)) {
									if (!originalMode.equals("Alpha") && m_fastChar1 != null && m_fastChar1.length() > 0
										&& !lastKey.equals("0")
										&& !subString.equals("#")
										&& !subString.equals("*")) {
										if (pressKeys.getKeyData().length == 0) {
											KeyData keyData = pressKeys.growKeyData();
											setOriginalKey(keyData, subString);
											keyData.setDelayTime(m_device.getDeviceType().getKeyRepeatDelayTime());
											keyData.setHoldTime(holdTime);
											keyData.setVKeyCode(lastKey);
											keyData.setIsPause(true);
										} else {
											KeyData keyData = pressKeys.growKeyData();
											setOriginalKey(keyData, subString);
											keyData.setDelayTime(delayTime);
											keyData.setHoldTime(holdTime);
											keyData.setVKeyCode(m_fastChar1);
											keyData.setIsPause(false);
										}
										directMappingFound = true;
									} else {
										KeyData keyData = pressKeys.growKeyData();
										setOriginalKey(keyData, subString);
										keyData.setDelayTime(m_device.getDeviceType().getKeyRepeatDelayTime());
										keyData.setHoldTime(holdTime);
										keyData.setVKeyCode(lastKey);
										keyData.setIsUpOnly(true);
										keyData.setIsPause(true);
										directMappingFound = true;
									}
								}
								// Clearing lastKey means a repeat is only detected against the key
								// passed in or returned by a pattern expansion, never against an
								// earlier direct key in the same string.
								lastKey = null;
								KeyData keyData = pressKeys.growKeyData();
								char c = (char) -1;
								if (subString.length() == 1) {
									c = subString.charAt(0);
								}
								if (Character.isLetterOrDigit(c)) {
									keyData.setDelayTime(delayTime);
								} else {
									keyData.setDelayTime(menuDelayTime);
								}
								keyData.setHoldTime(holdTime);
								keyData.setVKeyCode(subString);
								setOriginalKey(keyData, subString);
								returnLastKey = subString;
								// In touch-down mode the hold time is kept; only a negative hold
								// is reset to 0 once the entry is marked down-only.
								if (holdTime < 0 || sendOnlyTouchDowns) {
									keyData.setIsDownOnly(true);
                                    if (!sendOnlyTouchDowns) keyData.setHoldTime(0);

								}
								directMappingFound = true;
								break;
							}
						}
					}

					// Fallback when no pattern or map matched. On a touch device, "Down" and "Up"
					// become a vertical swipe at two-thirds of the width. Example: a 480x800 raw
					// LCD gives x 320 and y 266 and 533, and Down swipes from top to bottom. Any
					// other token is sent as-is, except on HARDWARE, where it is dropped.
					if (!foundExpanded && !directMappingFound) {
						if (("Down".equals(subString) || "Up".equals(subString)) && m_supportsTouch) {
							Dimension screenSize = DeviceImageUtils.getLcdImageSizeRaw(m_device, DLLInterfaceConstants.DP_HIGHEST);
							
							int x = screenSize.width * 2 / 3;
							Point top = new Point(x, screenSize.height /3);
							Point bottom = new Point(x, screenSize.height * 2/3);

							Point first;
							Point second;
							if ("Down".equals(subString)) {
								first = top;
								second = bottom;
							} else {
								first = bottom;
								second = top;
							}
							populateSwipe(pressKeys, first, second, holdTime, 1, false, 100);
						} else if (m_keyPlatform != Platform.HARDWARE) {
							KeyData keyData = pressKeys.growKeyData();
							setOriginalKey(keyData, subString);
							keyData.setDelayTime(delayTime);
							keyData.setHoldTime(holdTime);
							keyData.setVKeyCode(subString);
							keyData.setIsUpOnly(false);
						}
					}
				}
			}

			// Runs at the end of every recursion level and rewrites the last entry in the whole
			// PressKeys, even one from an earlier call. That entry becomes a full press with delay
			// 100 and hold 10, tagged with the last token parsed here.
			if (sendOnlyTouchDowns && (pressKeys.getKeyData().length>0)) {
				KeyData keyData = pressKeys.getKeyData()[pressKeys.getKeyData().length-1];
				setOriginalKey(keyData, subString);
				keyData.setDelayTime(100);
				keyData.setHoldTime(10);
				keyData.setIsDownOnly(false);
				keyData.setIsUpOnly(false);
			}

		}
		return returnLastKey;
	}

	private static void setOriginalKey(KeyData keyData, String originalString)
	{
		// The "keyboard.useSoftwareOverride" setting, default "maybe", is read on every call and
		// stored on each tagged entry.
		String useSoftwareOverrideStr = Config.get("keyboard.useSoftwareOverride", "maybe");
		keyData.setshouldUseSoftwareOverride(useSoftwareOverrideStr);
		keyData.setOriginalKey(originalString);
	}

	/**
	 * Gets all KeyDevicePatterns valid for the supplied orientation. If there are no patterns for the specified
	 * orientation, it uses the patterns with orientation 0.
	 * @param orientation
	 */
	private Collection<KeyDevicePattern> getKeyPatterns(Orientation orientation)
	{
		KeyDevicePattern[] keyDevicePatterns = m_device.getDeviceType().getKeyDevicePatterns();

		Collection<KeyDevicePattern> result = new ArrayList<KeyDevicePattern>();
		for (KeyDevicePattern pattern : keyDevicePatterns) {
			if (pattern.getOrientation() == orientation.getNetID()) {
				result.add(pattern);
			}
		}
		// The fallback is all-or-nothing: if any pattern matches the orientation, orientation 0
		// patterns are left out even for keys the orientation lacks.
		if (result.isEmpty()) {
			// If nothing matched, reload, looking for orientation 0
			for (KeyDevicePattern pattern : keyDevicePatterns) {
				if (pattern.getOrientation() == 0) {
					result.add(pattern);
				}
			}
        }
        return result;
    }

    /**
     * Gets all KeyDevicePatterns valid for the supplied orientation and for the given mode.
     * If no orientation matches use orientation 0.
     *
     * @param inputMode
     * @param orientation
     */
    public Collection<KeyDevicePattern> getKeyPatterns(String inputMode, Orientation orientation)
    {
        KeyDevicePattern[] keyDevicePatterns = m_device.getDeviceType().getKeyDevicePatterns();

        Collection<KeyDevicePattern> result = new ArrayList<KeyDevicePattern>();
        for (KeyDevicePattern pattern : keyDevicePatterns) {
            // The mode is compared by calling equals on the argument, so a null inputMode throws;
            // the orientation fallback works as in the private overload but within the mode only.
            if (inputMode.equals(pattern.getKeyModeID())) {
                if (pattern.getOrientation() == orientation.getNetID()) {
                    result.add(pattern);
                }
            }
        }
        if (result.isEmpty()) {
            // If nothing matched, reload, looking for orientation 0
            for (KeyDevicePattern pattern : keyDevicePatterns) {
                if (inputMode.equals(pattern.getKeyModeID())) {
                    if (pattern.getOrientation() == 0) {
                        result.add(pattern);
                    }
                }
            }
        }
		return result;
	}

	/**
	 * Tests only the first character, so any key name that starts with a digit, '#' or '*' counts;
	 * the string must not be empty.
	 */
	private static boolean checkDigit(String subStr)
	{
		char firstChar = subStr.charAt(0);
		if ((firstChar >= '0' && firstChar<= '9')
			|| firstChar == '#' || firstChar == '*')
		{
			return true;
		}
		return false;
	}

	/**
	 * If the device has one or more key device type map
	 * entries for the key virtual ID "Touch", then this
	 * returns true, else false.
	 *@param deviceType
	 */
	static boolean supportsTouch(DeviceType deviceType)
	{
		// A null device type gives false; the orientation of the Touch map is not checked.
		if (deviceType != null) {
			for (KeyDeviceTypeMap map : deviceType.getKeyDeviceTypeMaps()) {
				if ("Touch".equals(map.getKeyVirtualID())) {
					return true;
				}
			}
		}
		return false;
	}

	public static KeyDeviceTypeMap[] retrieveKeyDeviceTypeMaps(DeviceType deviceType, Orientation orientation)
	{
		// Merges per key: first all maps for the requested orientation, then orientation 0 maps
		// for virtual IDs not yet covered. Example: maps for "1" and "2" in the orientation plus
		// orientation 0 maps for "2" and "Touch" give "1", the oriented "2", and "Touch".
		ArrayList<KeyDeviceTypeMap> result = new ArrayList<KeyDeviceTypeMap>();
		Collection<String> addedVKeys = new HashSet<String>();

		// Pull it out as a local so we only get one copy...
		KeyDeviceTypeMap[] allKeyDeviceTypeMaps = deviceType.getKeyDeviceTypeMaps();

		for (KeyDeviceTypeMap map : allKeyDeviceTypeMaps) {
			if (map.getOrientation() == orientation.getNetID()) {
				result.add(map);
				addedVKeys.add(map.getKeyVirtualID());
			}
		}
		// The second pass is skipped only when every map matched the requested orientation.
		if (result.size() != allKeyDeviceTypeMaps.length) {
			// We don't have them all yet.  There were some maps that
			// were not the right orientation.

			for (KeyDeviceTypeMap map : allKeyDeviceTypeMaps) {
				if (map.getOrientation() == 0) {
					// If this is orientation 0 and we don't already have a map for this key virtual ID,
					// then add it
					if (!addedVKeys.contains(map.getKeyVirtualID())) {
						result.add(map);
					}
				}
			}
		}
		return result.toArray(new KeyDeviceTypeMap[] {});
	}
}
