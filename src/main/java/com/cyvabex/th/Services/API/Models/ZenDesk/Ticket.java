/*
 * Holds the data for one support ticket: subject, a Comment body, brand, custom fields, requester
 * and submitter ids, and a list of CC entries. Every field except id is filled by the constructor.
 * Each field has a getter and a setter that read or replace it directly, with no checks or
 * defaults.
 */
package com.cyvabex.th.Services.API.Models.ZenDesk;

import java.util.List;

public class Ticket {

    /**
     * id stays null until setId is called, because the constructor never assigns it.
     */
    String id;
    String subject;
    Comment comment;
    Long brand_id;
    /**
     * custom_fields and email_ccs keep the exact list objects passed in, with no copying, so later
     * changes a caller makes to those lists show through this Ticket.
     */
    List<CustomField> custom_fields;
    /**
     * The ids are boxed Longs, so null is kept as null rather than turned into zero.
     */
    Long requester_id;
    Long submitter_id;
    List<CCS> email_ccs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    /**
     * The only constructor, so every Ticket starts with all fields but id. id can only be set
     * through setId. The emails argument is stored in email_ccs.
     */
    public Ticket(String subject, Comment comment, Long brand_id, List<CustomField> customFields, Long requester_id, Long submitter_id, List<CCS> emails) {
        this.subject = subject;
        this.comment = comment;
        this.brand_id = brand_id;
        this.custom_fields = customFields;
        this.requester_id = requester_id;
        this.submitter_id = submitter_id;
        this.email_ccs = emails;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public Long getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(Long brand_id) {
        this.brand_id = brand_id;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this Ticket's custom
     * fields.
     */
    public List<CustomField> getCustom_fields() {
        return custom_fields;
    }

    public void setCustom_fields(List<CustomField> custom_fields) {
        this.custom_fields = custom_fields;
    }

    public Long getRequester_id() {
        return requester_id;
    }

    public void setRequester_id(Long requester_id) {
        this.requester_id = requester_id;
    }

    public Long getSubmitter_id() {
        return submitter_id;
    }

    public void setSubmitter_id(Long submitter_id) {
        this.submitter_id = submitter_id;
    }

    public List<CCS> getEmail_ccs() {
        return email_ccs;
    }

    public void setEmail_ccs(List<CCS> email_ccs) {
        this.email_ccs = email_ccs;
    }
}
