/*
 * Pins TextMasker's two masks. A phone loses everything up to the dash and has its middle four of
 * eleven digits starred, and a seven-digit number is left as it is. A twelve-character mail name
 * keeps seven characters and stars five, while a short name and empty input come back unchanged.
 */
package app.util.mask;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextMaskerTest {

    @Test
    public void masksTheMiddleOfPhonesAndTheEndOfMailNames() {
        assertEquals("138****5678", TextMasker.maskPhone("86-13812345678"));
        assertEquals("1234567", TextMasker.maskPhone("1234567"));
        assertEquals("ann.rob*****@example.test", TextMasker.maskEmail("ann.robinson@example.test"));
        assertEquals("short@example.test", TextMasker.maskEmail("short@example.test"));
        assertEquals("", TextMasker.maskEmail(""));
    }
}
