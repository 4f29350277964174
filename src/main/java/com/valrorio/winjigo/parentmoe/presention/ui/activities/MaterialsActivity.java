package com.valrorio.winjigo.parentmoe.presention.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen of the larger app that is not part of this program: it opens with the extras it is
 * given and shows nothing of its own.
 */
public class MaterialsActivity extends AppCompatActivity
{
}
