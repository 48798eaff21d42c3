package app.logging;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/** Prices in yuan to two decimals, and local order numbers. */
public class PriceRounder {
    private static final Random RANDOM = new Random();

    /** Rounds a price to two decimals (half up). */
    public static float round(float price) {
        return new BigDecimal(Float.toString(price)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /** A price as text: no decimals when whole, else up to two. */
    public static String format(float price) {
        BigDecimal value = new BigDecimal(Float.toString(price)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
    }

    /** A new order number: time to the millisecond plus four random digits. */
    public static String generateOrderNo() {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        return time + String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
    }
}
