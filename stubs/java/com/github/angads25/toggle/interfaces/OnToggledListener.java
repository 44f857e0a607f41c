// Stand-in for the angads25 toggle library, which no registry serves here: told when the user
// flips a LabeledSwitch.
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.widget.LabeledSwitch;

public interface OnToggledListener {

	void onSwitched(LabeledSwitch labeledSwitch, boolean isOn);
}
