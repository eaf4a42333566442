/*
 * Stands in for the platform's message channel settings; only the type is named here.
 */
package kd.bos.message.api;

public class MessageChannels {
}
