/*
 * Declares one call, taking a Bundle, named for energy consumption.
 */
package com.zenrorio.smarthome.common.util.router;

import android.os.Bundle;

public interface ISpendingRouter {
    void viewEnergyConsumption(Bundle args);
}
