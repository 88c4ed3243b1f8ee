package com.ixrino.circulation.pojo;

/**
 * The address of a new call, kept by PrefManager as Gson JSON under ADDRESS_NEW_CALL. Nothing in
 * the code reads or writes any of its parts yet, so it has no fields.
 */
public class AddressPojo {
}
