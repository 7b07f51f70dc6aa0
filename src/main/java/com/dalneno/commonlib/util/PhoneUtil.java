package com.dalneno.commonlib.util;

import java.util.regex.Pattern;

/**
 * Checks of the phone numbers a user types into the address forms.
 */
public class PhoneUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** An 11-digit mainland mobile number. */
    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number.trim()).matches();
    }

    /** The same check under the name the edit screen calls. */
    public static boolean isPhoneNumber(String number) {
        return isMobileNumber(number);
    }
}
