package u3007ou30070Ou30070O.u30078u3007u300700;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** kotlin.text.Charsets under its obfuscated name: O8〇oO8〇88 = UTF_8. */
public final class u3007O8_2 {
    public static final Charset O8〇oO8〇88 = StandardCharsets.UTF_8;

    private u3007O8_2() {
    }
}
