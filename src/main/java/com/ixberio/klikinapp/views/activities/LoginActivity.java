package com.ixberio.klikinapp.views.activities;

import androidx.appcompat.app.AppCompatActivity;

// Stand-in: the login screen lies outside this code
public class LoginActivity extends AppCompatActivity {}
