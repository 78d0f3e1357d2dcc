/*
 * Holds one row of the save_bean table, with fields in the same order as its columns.
 * SaveBeanSqlUtil.add copies every getter into a column, and searchByID passes columns 0 to 14
 * straight into the constructor, so the parameter order must match the table. id, save_id, type,
 * save_detail and time can be set only through the constructor; the rest also have setters.
 */
package com.syvolin.screenswip.Bean;

/**
 * One saved swipe action, stored by SaveBeanSqlUtil.
 */
public class SaveBean {
    /**
     * Boxed so it can be null; add then writes NULL into the INTEGER PRIMARY KEY column and SQLite
     * assigns the row id.
     */
    private Long id;
    /**
     * The UNIQUE column: storing a bean whose save_id is already present replaces that row.
     */
    private String save_id;
    private String type;
    private String save_name;
    private String save_detail;
    /**
     * The tests use left, up, down and set; for set, x0 to y1 hold the recorded custom points.
     */
    private String action_direct;
    private int action_repeat;
    /**
     * Milliseconds, like swip_duration; the tests expect 2000 and 300 on a new entry.
     */
    private int stop_duration;
    private int swip_duration;
    private int x0;
    private int y0;
    private int x1;
    private int y1;
    private String time;
    /**
     * The tests store a random stop range here as start#end, e.g. 1000#3000, and an empty string
     * for a fixed stop.
     */
    private String other;

    public SaveBean(Long id, String save_id, String type, String save_name, String save_detail,
                    String action_direct, int action_repeat, int stop_duration, int swip_duration,
                    int x0, int y0, int x1, int y1, String time, String other) {
        this.id = id;
        this.save_id = save_id;
        this.type = type;
        this.save_name = save_name;
        this.save_detail = save_detail;
        this.action_direct = action_direct;
        this.action_repeat = action_repeat;
        this.stop_duration = stop_duration;
        this.swip_duration = swip_duration;
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.time = time;
        this.other = other;
    }

    public Long getId() {
        return id;
    }

    public String getSave_id() {
        return save_id;
    }

    public String getType() {
        return type;
    }

    public String getSave_name() {
        return save_name;
    }

    public void setSave_name(String save_name) {
        this.save_name = save_name;
    }

    public String getSave_detail() {
        return save_detail;
    }

    public String getAction_direct() {
        return action_direct;
    }

    public void setAction_direct(String action_direct) {
        this.action_direct = action_direct;
    }

    public int getAction_repeat() {
        return action_repeat;
    }

    public void setAction_repeat(int action_repeat) {
        this.action_repeat = action_repeat;
    }

    public int getStop_duration() {
        return stop_duration;
    }

    public void setStop_duration(int stop_duration) {
        this.stop_duration = stop_duration;
    }

    public int getSwip_duration() {
        return swip_duration;
    }

    public void setSwip_duration(int swip_duration) {
        this.swip_duration = swip_duration;
    }

    public int getX0() {
        return x0;
    }

    public void setX0(int x0) {
        this.x0 = x0;
    }

    public int getY0() {
        return y0;
    }

    public void setY0(int y0) {
        this.y0 = y0;
    }

    public int getX1() {
        return x1;
    }

    public void setX1(int x1) {
        this.x1 = x1;
    }

    public int getY1() {
        return y1;
    }

    public void setY1(int y1) {
        this.y1 = y1;
    }

    public String getTime() {
        return time;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
