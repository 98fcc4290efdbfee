package com.ixberio.klikinapp.views.activities;

import androidx.appcompat.app.AppCompatActivity;

// Stand-in: the home screen, of the "commerceId" extra's commerce if any, lies outside this code
public class HomeActivity extends AppCompatActivity {}
