/*
 * Base screen for tank forms: it builds a list of numeric input fields, a fluid picker, a result
 * area and Calculate and Save buttons, and reads the entered numbers back by key. onViewInflated
 * sets up the views and must run before addField or addFields, since fields are appended to the
 * container it finds. Picking a fluid writes its density and price into the fields under the
 * catalog keys and then runs calculate. calculate does nothing here, and saveResult stores
 * whatever record was last set through setRecord. On resume, values passed in the arguments fill
 * the matching fields.
 */
package tank.form;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.R;
import com.galbedex.tankvolumecalculator.DBMain;

import app.tank.FluidCatalog;
import app.tank.FluidData;
import tank.model.Calculation;
import tank.model.Material;
import app.ui.BaseFragment;
import app.core.util.Keyboards;
import app.core.util.Layouts;

import java.util.HashMap;
import java.util.Locale;

abstract public class FormFragment extends BaseFragment implements ValueProvider {
    /**
     * Maps each key to its EditText, filled only by addField; a key with no field makes the get
     * and set helpers return null, "" or 0, or do nothing.
     */
    public HashMap<String, EditText> inputs;
    public LinearLayout container;
    public TextView resultView;
    public ImageView demoImage;
    public Spinner materialSpinner;
    public ImageButton saveButton;
    public TextView descriptionView;
    /**
     * Result waiting to be saved; it is cleared on each inflate and after every save attempt.
     */
    public Calculation record;
    public boolean argumentsApplied;

    @Override
    public int getLayoutResId() {
        return com.galbedex.tankvolumecalculator.R.layout.fm_form;
    }

    @Override
    public void onViewInflated(View root) {
        super.onViewInflated(root);

        inputs = new HashMap<>();
        argumentsApplied = false;
        // addField appends label and input pairs here, so it is null until this method runs.
        container = root.findViewById(R.id.container);

        resultView = root.findViewById(com.galbedex.tankvolumecalculator.R.id.tvResult);
        descriptionView = root.findViewById(com.galbedex.tankvolumecalculator.R.id.tvDescription);
        demoImage = root.findViewById(com.galbedex.tankvolumecalculator.R.id.imvDemoTop);
        materialSpinner = root.findViewById(com.galbedex.tankvolumecalculator.R.id.spMaterial);
        saveButton = root.findViewById(com.galbedex.tankvolumecalculator.R.id.imbtSaveForm);

        descriptionView.setText(getDescription());

        ArrayAdapter arrayAdapter =
                new ArrayAdapter(getContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        FluidData.getFluidLabels()
                );

        materialSpinner.setAdapter(arrayAdapter);
        materialSpinner.setSelection(getDefaultSelection());
        // Spinner position i is passed to FluidData.getFluidByIndex, so the label list and the
        // fluid list must share one order.
        materialSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                loadMaterial(FluidData.getFluidByIndex(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Returning 0 from getImageResource leaves the layout's own image in place.
        if (getImageResource() != 0) {

            demoImage.setImageResource(getImageResource());
        }

        root.findViewById(com.galbedex.tankvolumecalculator.R.id.btCalculate).setOnClickListener((v) -> {
            Keyboards.hide(getActivity());
            calculate();
        });

        saveButton.setOnClickListener((v) -> {
            Keyboards.hide(getActivity());
            saveResult();
        });

        // Starts with no record, so Save inserts nothing until a record is set.
        setRecord(null);
        root.setOnClickListener(v -> Keyboards.hide(getActivity()));

    }

    public Calculation getRecord() {
        return record;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        if (args != null && !argumentsApplied) {
            // Values from the arguments fill the fields once per inflated view, so a later resume
            // keeps the user's edits. A listed key missing from the bundle is restored as 0.0.
            argumentsApplied = true;
            String[] dimenKeys = args.getStringArray("dimenKeys");
            if (dimenKeys != null) {
                for (String key : dimenKeys) {
                    setInputText(key, String.valueOf(args.getDouble(key)));
                }
            }
        }
    }

    /**
     * Inserts the record and shows a toast only when one exists, then always clears it, so a
     * second press saves nothing.
     */
    public void saveResult() {
        if (getRecord() != null) {
            DBMain.getResultDao().insert(getRecord());
            showToast("Result saved to database!");
        }
        setRecord(null);
    }


    @Override
    public double getLegacyValue(String key) {
        return getDouble(key);
    }

    /**
     * Prefixing "0" makes an empty or missing field parse as 0.0 and lets ".5" parse as 0.5; "12"
     * becomes "012", which is 12.0.
     */
    public double getDouble(String key) {
        return Double.parseDouble("0" + getInputText(key));
    }

    public Editable getEditable(String key) {
        if (getInput(key) != null) {
            return getInput(key).getText();
        }
        return null;
    }

    public EditText getInput(String key) {
        return inputs.get(key);
    }

    public String getInputText(String key) {
        if (getEditable(key) != null) {
            return getEditable(key).toString();
        }
        return "";
    }

    public void setInputText(String key, String value) {
        if (getInput(key) != null) {
            getInput(key).setText(value);
        }
    }

    public String getDescription() {
        return "";
    }

    public int getImageResource() {
        return 0;
    }

    public int getDefaultSelection() {
        return 0;
    }

    /**
     * A null material is ignored. Otherwise density and price go in as Double strings, for example
     * 1000.0 becomes "1000.0", and each is written only if a field with that key exists.
     */
    public void loadMaterial(Material material) {
        if (material != null) {
            setInputText(FluidCatalog.densityKey, String.valueOf(material.getDensity()));
            setInputText(FluidCatalog.costKey, String.valueOf(material.getPrice()));
            calculate();
        }
    }

    /**
     * Each call appends a label and a decimal number input to the container. Reusing a key throws
     * a RuntimeException before anything is added.
     */
    public EditText addField(String label, String key) {
        if (!inputs.containsKey(key)) {
            TextView textView = new TextView(getContext());
            textView.setText(label);
            textView.setLayoutParams(Layouts.fieldParams());

            EditText editText = new EditText(getContext());
            editText.setLayoutParams(Layouts.fieldParams());
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

            container.addView(textView);
            container.addView(editText);
            inputs.put(key, editText);
            return editText;
        } else {
            throw new RuntimeException("Duplicated key: " + key);
        }
    }

    /**
     * Titles and keys pair by index, so unequal lengths throw before any field is added.
     */
    public void addFields(String[] titles, String[] keys) {
        if (titles.length != keys.length) {
            throw new RuntimeException(
                    String.format(Locale.US,
                            "%,d titles have but %,d keys", titles.length, keys.length));
        }
        for (int i = 0; i < titles.length; i++) {
            addField(titles[i], keys[i]);
        }
    }

    @Override
    public double getValue(String key) {
        return getLegacyValue(key);
    }

    public void calculate() {
    }

    public void setRecord(Calculation record) {
        this.record = record;
    }
}
