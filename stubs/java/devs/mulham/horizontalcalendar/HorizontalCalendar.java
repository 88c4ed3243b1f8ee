// Stand-in for HorizontalCalendar (not served here), written for this project.
package devs.mulham.horizontalcalendar;

/** Only declared as a field type by the project (MyCalenderActivity), never built or called. */
public class HorizontalCalendar {
}
