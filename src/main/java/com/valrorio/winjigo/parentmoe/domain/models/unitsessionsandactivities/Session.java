/*
 * A session known by its id, Serializable so it can travel as an Intent extra.
 */
package com.valrorio.winjigo.parentmoe.domain.models.unitsessionsandactivities;

import java.io.Serializable;

public class Session implements Serializable
{
    public String id;
}
