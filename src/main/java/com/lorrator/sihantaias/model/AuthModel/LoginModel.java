package com.lorrator.sihantaias.model.AuthModel;

public class LoginModel {
}
