package com.ixrino.circulation.pojo;

import java.io.Serializable;

/**
 * A competition entry of a draft lead, kept as JSON by db.converters.Converters. Nothing in the
 * code reads or writes any of its parts yet, so it has no fields.
 */
public class PublicationCompetitionPojo implements Serializable {
}
