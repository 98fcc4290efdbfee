/*
 * Customer as Gson reads it from JSON; only id is mapped, and other fields are ignored.
 */
package com.ixberio.klikinapp.model.entities;

public class CustomerDTO {

    private String id;

    public String getId() { return id; }
}
