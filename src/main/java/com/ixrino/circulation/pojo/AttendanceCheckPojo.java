package com.ixrino.circulation.pojo;

/**
 * Whether today's attendance is marked (is-attendance-marked-for-today), with the attendance
 * task of today's calendar to complete when it is not.
 */
public class AttendanceCheckPojo {

    private boolean success;
    private boolean is_attendance_marked;
    private MyCalenderPojo.Task_ task;

    public boolean isSuccess() {
        return success;
    }

    public boolean isIs_attendance_marked() {
        return is_attendance_marked;
    }

    public MyCalenderPojo.Task_ getTask() {
        return task;
    }
}
