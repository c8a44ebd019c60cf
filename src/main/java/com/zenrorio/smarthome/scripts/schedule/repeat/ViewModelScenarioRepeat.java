/*
 * Keeps the repeat screen's state in LiveData: the chosen radio button id, the picked day numbers
 * and the summary string shown under the buttons. setElements is the one path that turns picked
 * numbers into that summary. It uses InitArrayListDayOfWeek for the names and StringBuilderRepeat
 * for the sentence, and creates both lazily.
 */
package com.zenrorio.smarthome.scripts.schedule.repeat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.scripts.schedule.DayOfWeekElement;

import java.util.ArrayList;
import java.util.List;

public class ViewModelScenarioRepeat extends ViewModel {

    private MutableLiveData<Integer> idPickedElement;
    private MutableLiveData<List<Integer>> buttonsMutableData;
    private MutableLiveData<String> stringResultRepeat;
    private InitArrayListDayOfWeek dayOfWeekForTvHandler;
    private StringBuilderRepeat stringBuilderRepeat;

    public MutableLiveData<String> getStringResultRepeat() {
        if (stringResultRepeat == null) {
            stringResultRepeat = new MutableLiveData<>();
        }
        return stringResultRepeat;
    }

    public MutableLiveData<List<Integer>> getPickedButtons() {
        if (buttonsMutableData == null) {
            buttonsMutableData = new MutableLiveData<>();
        }
        return buttonsMutableData;
    }


    /**
     * Publishes the numbers first, then converts them to day elements in a new list, because
     * StringBuilderRepeat sorts and trims the list it receives. The wording follows the stored
     * radio id. If no id is stored, it is treated as 0, matches neither button, and the summary
     * keeps its previous value.
     */
    public void setElements(List<Integer> pickedDaysNumber) {

        int radioButtonId = 0;
        if (getPickedRadioButton().getValue() != null)
            radioButtonId = getPickedRadioButton().getValue();

        if (dayOfWeekForTvHandler == null) {
            dayOfWeekForTvHandler = new InitArrayListDayOfWeek();
        }
        if (stringBuilderRepeat == null) {
            stringBuilderRepeat = new StringBuilderRepeat();
        }
        getPickedButtons().setValue(pickedDaysNumber);

        List<DayOfWeekElement> elements = new ArrayList<>();
        // Each number must be in 0 to 6, or getDayByNumber throws.
        for (Integer elementNumber : pickedDaysNumber) {
            elements.add(dayOfWeekForTvHandler.getDayByNumber(elementNumber));
        }

        if (radioButtonId == R.id.rbEveryWeek) {
            String tempString = stringBuilderRepeat.finalStringRepeatEverWeek(elements);
            getStringResultRepeat().setValue(tempString);
        } else if (radioButtonId == R.id.rbNo) {
            String tempString = stringBuilderRepeat.finalStringNoRepeat(elements);
            getStringResultRepeat().setValue(tempString);
        }
    }

    public MutableLiveData<Integer> getPickedRadioButton() {
        if (idPickedElement == null) {
            idPickedElement = new MutableLiveData<>();
        }
        return idPickedElement;
    }

    /**
     * Restores weekly repeat with days 0 to 4. setElements builds a summary that the next line
     * clears to null. The two helpers are dropped, so the next setElements rebuilds them and reads
     * the resource strings again.
     */
    public void setValuesToDefault() {
        idPickedElement.setValue(R.id.rbEveryWeek);
        buttonsMutableData.setValue(getArrayListDefault());
        setElements(getArrayListDefault());
        stringResultRepeat.setValue(null);
        stringBuilderRepeat  = null;
        dayOfWeekForTvHandler = null;
    }

    /**
     * Days 0 to 4, which are Monday to Friday in the numbering used by InitArrayListDayOfWeek.
     */
    private List<Integer> getArrayListDefault(){
        List<Integer> list = new ArrayList<>();
        for(int i = 0; i < 5; i++){
            list.add(i);
        }
        return list;
    }
}
