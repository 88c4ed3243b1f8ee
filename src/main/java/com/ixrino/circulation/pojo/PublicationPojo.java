package com.ixrino.circulation.pojo;

/**
 * The publication of a scheme or of saved lead data: a named publication with an id, as
 * PublicationScheme holds it, under the name those classes use.
 */
public class PublicationPojo extends PublicationScheme {
}
