/*
 * One link entry the home view lists, and whose url the presenter resolves.
 */
package com.valrorio.winjigo.parentmoe.domain.models;

public class ExternalLink
{
    public int id;
    public String title;
    public String url;
}
