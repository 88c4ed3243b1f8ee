package com.ixrino.circulation.fieldreporting;

import com.ixrino.circulation.utils.Config;

/**
 * Reports a society visit as a new task: the calls screen's form under the society visit's task
 * type.
 */
public class SocietyActivity extends CallsActivity {

    @Override
    protected String getTaskName() {
        return Config.TASK_SOCIETY_VISIT;
    }

    @Override
    protected String getTitleText() {
        return "Society Visit";
    }
}
