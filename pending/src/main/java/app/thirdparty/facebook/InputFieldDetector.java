/*
 * Decides whether a view is a text field whose content should be treated as sensitive.
 * isSensitiveView runs its checks in a fixed order: password, card number through passesLuhnCheck,
 * person name, postal address, phone, then e-mail. It returns true at the first match. Each check
 * is wrapped so that a thrown error goes to CrashShield.reportCrash and counts as no match. Once
 * CrashShield reports the class or the detector, the affected checks give false without reading
 * the view.
 */
package app.thirdparty.facebook;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import app.crash.CrashShield;
import app.util.CharUtils;
import app.util.PatternReplacer;

public final class InputFieldDetector {

    public static final InputFieldDetector instance = new InputFieldDetector();

    /**
     * Only a TextView can be sensitive; any other view, including null, gives false. Each
     * input-type check compares the whole getInputType value for equality, so a value with extra
     * class or flag bits does not match the listed constant.
     */
    public static final boolean isSensitiveView(View view) {
        InputFieldDetector detector = instance;
        // While the class itself is reported, every view counts as not sensitive.
        if (CrashShield.isReported(InputFieldDetector.class)) {
            return false;
        }
        try {
            if (!(view instanceof TextView)) {
                return false;
            }
            TextView textView = (TextView) view;
            // 128: password input variation
            boolean isPassword;
            // While the detector instance is reported, this check and each later one default to
            // false.
            if (!CrashShield.isReported(detector)) {
                try {
                    isPassword = textView.getInputType() == 128
                            || textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                } catch (Throwable th) {
                    CrashShield.reportCrash(detector, th);
                    isPassword = false;
                }
            } else {
                isPassword = false;
            }
            // The short-circuit means the card-number scan runs only when the field is not a
            // password field.
            if (isPassword || detector.passesLuhnCheck(textView)) {
                return true;
            }
            TextView textView2 = (TextView) view;
            // 96: person name input variation
            boolean isPersonName;
            if (!CrashShield.isReported(detector)) {
                try {
                    isPersonName = textView2.getInputType() == 96;
                } catch (Throwable th) {
                    CrashShield.reportCrash(detector, th);
                    isPersonName = false;
                }
            } else {
                isPersonName = false;
            }
            if (isPersonName) {
                return true;
            }
            // 112: postal address input variation
            boolean isPostalAddress;
            if (!CrashShield.isReported(detector)) {
                try {
                    isPostalAddress = textView2.getInputType() == 112;
                } catch (Throwable th) {
                    CrashShield.reportCrash(detector, th);
                    isPostalAddress = false;
                }
            } else {
                isPostalAddress = false;
            }
            if (isPostalAddress) {
                return true;
            }
            TextView textView3 = (TextView) view;
            // 3: phone input class
            boolean isPhone;
            if (!CrashShield.isReported(detector)) {
                try {
                    isPhone = textView3.getInputType() == 3;
                } catch (Throwable th) {
                    CrashShield.reportCrash(detector, th);
                    isPhone = false;
                }
            } else {
                isPhone = false;
            }
            if (isPhone) {
                return true;
            }
            TextView textView4 = (TextView) view;
            // 32: e-mail address input variation, otherwise the text itself looks like an address
            boolean isEmail;
            if (!CrashShield.isReported(detector)) {
                try {
                    if (textView4.getInputType() == 32) {
                        isEmail = true;
                    } else {
                        String text = ViewHierarchyHelper.getTextOfView(textView4);
                        isEmail = text != null && text.length() != 0
                                && Patterns.EMAIL_ADDRESS.matcher(text).matches();
                    }
                } catch (Throwable th) {
                    CrashShield.reportCrash(detector, th);
                    isEmail = false;
                }
            } else {
                isEmail = false;
            }
            return isEmail;
        } catch (Throwable th) {
            CrashShield.reportCrash(InputFieldDetector.class, th);
            return false;
        }
    }

    // Luhn checksum over a 12 to 19 digit card number, whitespace ignored
    public final boolean passesLuhnCheck(TextView textView) {
        // A reported detector treats every field as failing the card check.
        if (CrashShield.isReported(this)) {
            return false;
        }
        try {
            // Whitespace is stripped before counting, so "4111 1111 1111 1111" becomes 16
            // characters and passes the length test.
            String match = new PatternReplacer("\\s").replace(ViewHierarchyHelper.getTextOfView(textView), "");
            int length = match.length();
            if (length < 12 || length > 19) {
                return false;
            }
            // The loop walks from the rightmost character. z flips each step, so the second,
            // fourth and every later even position from the right is doubled.
            int i = length - 1;
            int i2 = 0;
            boolean z = false;
            if (0 <= i) {
                do {
                    int i3 = i - 1;
                    char cCharAt = match.charAt(i);
                    // A single non-digit anywhere rejects the whole text.
                    if (!Character.isDigit(cCharAt)) {
                        return false;
                    }
                    int iM = CharUtils.digitToInt(cCharAt);
                    if (z) {
                        iM *= 2;
                        // (iM % 10) + 1 equals the digit sum of a doubled value, for example 7
                        // doubled is 14, which becomes 5.
                        if (iM > 9) {
                            iM = (iM % 10) + 1;
                        }
                    }
                    i2 += iM;
                    z = !z;
                    i = i3;
                } while (0 <= i);
            }
            // For 4111111111111111 the seven doubled ones give 14, the doubled leading 4 gives 8
            // and the eight plain ones give 8. The total is 30, which passes.
            return i2 % 10 == 0;
        } catch (Throwable th) {
            CrashShield.reportCrash(this, th);
            return false;
        }
    }
}
