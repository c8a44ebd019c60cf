package com.zenrorio.smarthome.statistic.spendings;

import static org.junit.Assert.assertEquals;

import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffLogical;
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffType;
import com.zenrorio.smarthome.statistic.spendings.util.UtilsMath;

import org.junit.Test;

import kotlin.Triple;

public class TariffMathTest {

    private static TariffLogical tariff(TariffType type) {
        // prices in kopecks per kWh: peak 500, night 200, half-peak 300
        return new TariffLogical(1L, 10L, type, "March", "2024", 500, 200, 300);
    }

    @Test
    public void zonePricesAndCostsFollowTheTariffType() {
        UtilsMath.Companion m = UtilsMath.Companion;
        // The triple reads peak, half-peak, night. A single tariff repeats the peak price, and a
        // two-zone tariff uses peak for half-peak.
        assertEquals(new Triple<>(500, 500, 500), m.getTariffValuesDependingOnType(tariff(TariffType.SINGLE)));
        assertEquals(new Triple<>(500, 500, 200), m.getTariffValuesDependingOnType(tariff(TariffType.TWO)));
        assertEquals(new Triple<>(500, 300, 200), m.getTariffValuesDependingOnType(tariff(TariffType.THREE)));

        // kopecks -> roubles; a single tariff sums every zone into the peak column, two zones keep night apart
        assertEquals(new Triple<>(0f, 6f, 0f), m.calculateValuesDependingOnType(tariff(TariffType.SINGLE), 100f, 300f, 200f));
        // 100 + 300 kopecks make 4 roubles in the middle column, while the night zone's 200 stays
        // apart as 2.
        assertEquals(new Triple<>(0f, 4f, 2f), m.calculateValuesDependingOnType(tariff(TariffType.TWO), 100f, 300f, 200f));
        assertEquals(new Triple<>(1f, 3f, 2f), m.calculateValuesDependingOnType(tariff(TariffType.THREE), 100f, 300f, 200f));

        // Wh -> kWh rounded to 2 digits, never below 0.01 when not zero
        assertEquals(1.23f, m.roundToKwats(1234f), 0.0001f);
        // 1 Wh is 0.001 kWh, which would round to 0, so it is raised to 0.01.
        assertEquals(0.01f, m.roundToKwats(1f), 0.0001f);
        assertEquals(0f, m.roundToKwats(0f), 0.0001f);
        // 0.2 kopecks is 0.002 roubles, and the same 0.01 floor applies.
        assertEquals(0.01f, m.convertToRublesAndRound(0.2f), 0.0001f);
    }
}
