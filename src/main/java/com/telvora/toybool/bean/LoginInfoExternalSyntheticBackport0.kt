package com.telvora.toybool.bean
