package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * The task types the user may add (get-allowed-task-types). The server lists them under
 * "vendors"; id is the task_type_id and name the task class name, such as TaskDepoVisit.
 */
public class TaskTypeIdPojo {

    private ArrayList<Vendor> vendors;

    public ArrayList<Vendor> getVendors() {
        return vendors;
    }

    public static class Vendor {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
