/*
 * Maps zero-based month indexes to localized month names, read from the application context's
 * string resources.
 */
package com.zenrorio.smarthome.scripts.schedule.create;

import android.content.Context;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;

import java.util.HashMap;

public class DateToStringMapper {

  private HashMap<Integer, String> mapMonths;

  public DateToStringMapper() {
    initMonthMap();
  }

  /**
   * Keys 0 to 11 follow the numbering of Calendar.MONTH and of the date dialog's monthOfYear, so
   * January is 0.
   */
  public void initMonthMap(){
    Context context = Application.getContext();
    mapMonths = new HashMap<>();
    mapMonths.put(0, context.getString(R.string.fragment_scenario_create_january));
    mapMonths.put(1, context.getString(R.string.fragment_scenario_create_february));
    mapMonths.put(2, context.getString(R.string.fragment_scenario_create_march));
    mapMonths.put(3, context.getString(R.string.fragment_scenario_create_april));
    mapMonths.put(4, context.getString(R.string.fragment_scenario_create_may));
    mapMonths.put(5, context.getString(R.string.fragment_scenario_create_june));
    mapMonths.put(6, context.getString(R.string.fragment_scenario_create_july));
    mapMonths.put(7, context.getString(R.string.fragment_scenario_create_august));
    mapMonths.put(8, context.getString(R.string.fragment_scenario_create_september));
    mapMonths.put(9, context.getString(R.string.fragment_scenario_create_october));
    mapMonths.put(10, context.getString(R.string.fragment_scenario_create_november));
    mapMonths.put(11, context.getString(R.string.fragment_scenario_create_december));
  }

  /**
   * Returns null for any index outside 0 to 11, because HashMap.get finds no key.
   */
  public String getMonthByIndex(int index){
    // The constructor already fills the map, so this only matters if the map field is somehow left
    // unset.
    if (mapMonths == null) {
      initMonthMap();
    }
    return mapMonths.get(index);
  }
}
