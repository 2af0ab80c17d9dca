/*
 * Models one event as read from a response. The top level holds its id, begin date, type with a
 * description, and cover images. A nested EventData holds the title, text, place, a button label
 * and link, extra images and a schedule of Program entries. Each nested type is a static
 * Serializable class, so the whole graph can be Java-serialized when its list instances are.
 */
package com.cyvabex.th.Services.API.Models.Events;

import java.io.Serializable;
import java.util.List;

public class EventDetail implements Serializable {
    String id;
    /**
     * Kept as the raw string; nothing here parses it into a date.
     */
    String beginDate;
    String eventType;
    String eventTypeDescription;
    List<FileItem> covers;
    EventData eventData;

    public String getId() {
        return id;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeDescription() {
        return eventTypeDescription;
    }

    public List<FileItem> getCovers() {
        return covers;
    }

    public EventData getEventData() {
        return eventData;
    }

    public static class EventData implements Serializable {
        String title;
        String description;
        String place;
        /**
         * The two button fields are independent strings, so either may be absent and stay null.
         */
        String nameButton;
        String linkButton;
        List<FileItem> images;
        List<Program> schedule;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPlace() {
            return place;
        }

        public String getNameButton() {
            return nameButton;
        }

        public String getLinkButton() {
            return linkButton;
        }

        public List<FileItem> getImages() {
            return images;
        }

        public List<Program> getSchedule() {
            return schedule;
        }
    }

    public static class Program implements Serializable {
        /**
         * time is a plain string paired with an activity; nothing here orders the schedule
         * entries.
         */
        String time;
        String activity;

        public String getTime() {
            return time;
        }

        public String getActivity() {
            return activity;
        }
    }

    /**
     * The same single-fileUrl shape serves both covers and EventData.images.
     */
    public static class FileItem implements Serializable {
        String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
